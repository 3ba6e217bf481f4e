package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed dream-category reply: data holds the categories, each with its dreams. AsyncDataLoader
 * fills each category's dreams and icon from the local dream database.
 */
public class DreamEntity implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category. expanded, icon and show are screen state, not part of the reply; show (the
     * 展开 toggle) is on unless the screen turns it off.
     */
    public static class DataBean implements Serializable {

        public boolean expanded;
        public int icon;
        public boolean show = true;

        private int id;
        private int type;
        private String name;
        private List<DreamsBean> dreams;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public List<DreamsBean> getDreams() {
            return dreams;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDreams(List<DreamsBean> dreams) {
            this.dreams = dreams;
        }

        /**
         * One dream entry. answer is the local text (empty for entries read online by id);
         * select marks the clicked entry.
         */
        public static class DreamsBean implements Serializable {

            public String answer;
            public boolean select;

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
