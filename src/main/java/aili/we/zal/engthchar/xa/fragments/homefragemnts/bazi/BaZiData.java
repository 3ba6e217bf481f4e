/*
 * Serializable holder for one BaZi reading. DataBean carries the reading's text sections and a
 * chart grid, and ResultBean carries a status code with its reason text. Both nested beans
 * implement Serializable too, so the whole tree can be written with standard Java serialization as
 * long as the chart lists are serializable implementations. The display activity reads only
 * DataBean. It cuts pieces out of the information, analyze and numerology strings using fixed
 * markers and offsets.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi;

import java.io.Serializable;
import java.util.List;

public class BaZiData implements Serializable {

    /**
     * Null until setData is called, and showBaZiResult dereferences it without a check.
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

    public static class DataBean implements Serializable {

        private String date_time;
        private String sex;
        private String zodiac;
        private String calculate;
        /**
         * The display drops the first 13 characters after normalizing and renders the rest as
         * HTML.
         */
        private String numerology;
        /**
         * Expected to hold the "五行个数：" count sentence and the "帮扶日主" and "五行是否所缺" markers that the
         * display cuts apart.
         */
        private String analyze;
        private String life;
        /**
         * The display keeps only the text after the first "：", with a line break after the first
         * "时".
         */
        private String information;
        private int create_time;
        private int update_time;
        /**
         * Rows of cell strings. The display flattens them row after row into a five-column grid
         * and shows "公历" in place of the first cell of the first row, so that cell's own text
         * never appears.
         */
        private List<List<String>> chart;

        public String getDate_time() {
            return date_time;
        }

        public String getSex() {
            return sex;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getCalculate() {
            return calculate;
        }

        public String getNumerology() {
            return numerology;
        }

        public String getAnalyze() {
            return analyze;
        }

        public String getLife() {
            return life;
        }

        public String getInformation() {
            return information;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public List<List<String>> getChart() {
            return chart;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setZodiac(String zodiac) {
            this.zodiac = zodiac;
        }

        public void setCalculate(String calculate) {
            this.calculate = calculate;
        }

        public void setNumerology(String numerology) {
            this.numerology = numerology;
        }

        public void setAnalyze(String analyze) {
            this.analyze = analyze;
        }

        public void setLife(String life) {
            this.life = life;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setChart(List<List<String>> chart) {
            this.chart = chart;
        }
    }

    public static class ResultBean implements Serializable{

        private int state;
        private String reason;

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
