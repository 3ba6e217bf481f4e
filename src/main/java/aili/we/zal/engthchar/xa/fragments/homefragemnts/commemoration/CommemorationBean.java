/*
 * Serializable commemoration entry passed between the list screen and the detail screen. Fields
 * ending in _db hold the stored values, and the ObservableField members carry display text for
 * data binding.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class CommemorationBean implements Serializable {

    public int id;
    public String title_db;
    public String date_db;
    /**
     * Index into the remind string array; redo_db indexes the redo array in the same way.
     */
    public int remind_db;
    public int redo_db;
    public ObservableField<String> date = new ObservableField<>();

    public String month;
    public String day;

    public ObservableField<String> remindStr = new ObservableField<>();
    public ObservableField<String> redoStr = new ObservableField<>();
    public String curTime;
    public ObservableField<String> yuDay = new ObservableField<>();

    /**
     * False keeps the detail screen read-only, and true allows picking and saving.
     */
    public ObservableField<Boolean> edit_add = new ObservableField<>(false);

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || CommemorationBean.class != o.getClass()) return false;

        CommemorationBean that = (CommemorationBean) o;

        if (id != that.id) return false;
        if (remind_db != that.remind_db) return false;
        if (redo_db != that.redo_db) return false;
        if (!title_db.equals(that.title_db)) return false;
        return date_db.equals(that.date_db);

    }

    @Override
    public String toString() {
        return "CommemorationBean{" +
                "id=" + id +
                ", title_db='" + title_db + '\'' +
                ", date_db='" + date_db + '\'' +
                ", remind_db=" + remind_db +
                ", redo_db=" + redo_db +
                ", date=" + date +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                ", remindStr=" + remindStr +
                ", redoStr=" + redoStr +
                ", curTime='" + curTime + '\'' +
                ", yuDay='" + yuDay + '\'' +
                ", edit=" + edit_add +
                '}';
    }
}
