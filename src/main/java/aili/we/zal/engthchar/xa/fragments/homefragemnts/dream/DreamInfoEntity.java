package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import java.io.Serializable;

/**
 * Parsed reply for one dream: data.title names it, data.content is its HTML answer.
 */
public class DreamInfoEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
