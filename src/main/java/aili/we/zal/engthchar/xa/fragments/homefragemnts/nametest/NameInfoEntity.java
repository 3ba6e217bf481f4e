/*
 * Holds the parsed name test reply in two parts. The data part has the content text, xing, ming,
 * two int times and an info table, and the result part has a reason string and an int state.
 * NameTestInfoActivity reads data.info, flattened row by row into grid cells, and data.content,
 * shown as HTML.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest;

import java.io.Serializable;
import java.util.List;

public class NameInfoEntity implements Serializable {

    /**
     * Both parts stay null until set, so callers such as getData().getInfo() rely on the parser
     * having filled data.
     */
    private DataBean data;
    private ResultBean result;

    public DataBean getData() {
        return data;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class DataBean implements Serializable{

        private String content;
        private int create_time;
        private String ming;
        private int update_time;
        private String xing;
        /**
         * Rows of string cells; the info screen drops some columns by index depending on name
         * length and trims each kept cell.
         */
        private List<List<String>> info;

        public String getContent() {
            return content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public List<List<String>> getInfo() {
            return info;
        }

        public String getMing() {
            return ming;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public String getXing() {
            return xing;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setInfo(List<List<String>> info) {
            this.info = info;
        }

        public void setMing(String ming) {
            this.ming = ming;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setXing(String xing) {
            this.xing = xing;
        }
    }

    /**
     * Status part of the reply: a reason string with an int state code.
     */
    public static class ResultBean implements Serializable{

        private String reason;
        private int state;

        public String getReason() {
            return reason;
        }

        public int getState() {
            return state;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
