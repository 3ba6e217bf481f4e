/*
 * Models a fortune response as two serializable parts: a data bean holding readings and a result
 * bean holding a status code and reason. The data bean plugs into a CachedModel cache, using the
 * caller's key unchanged and, on reload, copying the reading texts and both period beans from an
 * older entry. The presenters read it: the today page uses the four reading texts, the month page
 * reads the ten-month list and stores a month-keyed map back into it, and the year page lists the
 * ten-year entries.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;
import aili.we.zal.engthchar.xa.cache.CachedModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FortuneEntity implements Serializable{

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

    /**
     * Fortune readings plus timestamps. The four text readings and the two period beans are what
     * the presenters display; the time fields are carried but the presenters do not read them.
     */
    public static class DataBean extends CachedModel implements Serializable {

        private String career;
        private int create_time;
        private String date_time;
        private String emotion;
        private String health;
        private TenMonthBean ten_month;
        private TenYearBean ten_year;

        private String wealth;

        private int update_time;

        /**
         * Returns the given key as is, adding no prefix or hashing, so the cache key is exactly
         * what the caller passes.
         */
        @Override
        public String createKey(final String key) {
            return key;
        }

        /**
         * Copies wealth, career, emotion, health and both period beans from old_model by
         * reference; create_time, date_time and update_time keep this object's own values.
         * old_model must be a DataBean, or the cast throws ClassCastException. Always returns
         * false.
         */
        @Override
        public boolean reloadFromCachedModel(CacheDatabase db, final CachedModel old_model) {
            DataBean oldData = (DataBean)old_model;
            this.wealth = oldData.wealth;
            this.career = oldData.career;
            this.emotion = oldData.emotion;
            this.health = oldData.health;
            this.ten_year = oldData.ten_year;
            this.ten_month = oldData.ten_month;
            return false;
        }



        public String getCareer() {
            return career;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getEmotion() {
            return emotion;
        }

        public String getHealth() {
            return health;
        }

        public TenMonthBean getTen_month() {
            return ten_month;
        }

        public TenYearBean getTen_year() {
            return ten_year;
        }

        public void setCareer(String career) {
            this.career = career;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public void setEmotion(String emotion) {
            this.emotion = emotion;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public void setTen_month(TenMonthBean ten_month) {
            this.ten_month = ten_month;
        }

        public void setTen_year(TenYearBean ten_year) {
            this.ten_year = ten_year;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public String getWealth() {
            return wealth;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setWealth(String wealth) {
            this.wealth = wealth;
        }

        /**
         * The ten-month section: a title and a list of dated entries, plus a map that this class
         * never fills itself; TenMonthPresenter builds it and sets it here.
         */
        public static class TenMonthBean implements Serializable{

            private String title;
            private List<ContensBeanX> contens;
            /**
             * Maps a month number as an unpadded string, such as "3", to that month's entry; the
             * values are the same objects held in contens.
             */
            private Map<String, ContensBeanX> map;

            public String getTitle() {
                return title;
            }

            public List<ContensBeanX> getContens() {
                return contens;
            }

            public Map<String, ContensBeanX> getMap() {
                return map;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContens(List<ContensBeanX> contens) {
                this.contens = contens;
            }

            public void setMap(Map<String, ContensBeanX> map) {
                this.map = map;
            }

            /**
             * One month's reading; content may hold green font tags, which the month page strips
             * before display.
             */
            public static class ContensBeanX implements Serializable{

                private String content;
                private String time;

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }

        /**
         * The ten-year section: a title and a list of entries shown one per row by TenYearAdapter.
         */
        public static class TenYearBean implements Serializable {

            private String title;
            private List<ContensBean> contens;

            public String getTitle() {
                return title;
            }

            public List<ContensBean> getContens() {
                return contens;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContens(List<ContensBean> contens) {
                this.contens = contens;
            }

            /**
             * One period's reading; TenYearAdapter strips green font tags from content and writes
             * the result back here.
             */
            public static class ContensBean implements Serializable {

                private String content;
                private String time;

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }

    /**
     * Request outcome as a numeric state with a text reason.
     */
    public static class ResultBean implements Serializable {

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
