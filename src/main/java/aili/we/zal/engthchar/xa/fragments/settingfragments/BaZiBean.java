/*
 * Record for one BaZi entry with an int id and sex. The _tb strings are the stored values, and the
 * ObservableFields carry the same name and date for data binding; the screens copy between the two
 * on load and save.
 */
package aili.we.zal.engthchar.xa.fragments.settingfragments;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class BaZiBean implements Serializable {
    public int id;

    //local cache
    public String name_tb;
    public String date_tb;
    public int sex;

    //data binding value
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();

    @Override
    public String toString() {
        return "BaZiBean{" +
                "id=" + id +
                ", name_tb='" + name_tb + '\'' +
                ", date_tb='" + date_tb + '\'' +
                ", sex=" + sex +
                ", name=" + name +
                ", date=" + date +
                '}';
    }
}
