package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed solar-term reply: result.list holds the year's terms, each with its name and a time
 * that starts with "yyyy-MM-dd".
 */
public class JieqiBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
