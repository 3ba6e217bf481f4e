/*
 * Adds or edits a BaZiBean. The EXTRA_IS_ADD flag picks the title, the button text and whether
 * onSave inserts or updates. A year-month-day picker and a gender radio group fill the bean before
 * it is written to the cache database, and a successful save returns RESULT_SAVED so the calling
 * screen reloads.
 */
package aili.we.zal.engthchar.xa.fragments.settingfragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.BaziInfoEditBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.app.util.DateUtils;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class BaziInfoEditActivity extends BaseActivity{

    public static int RESULT_SAVED = 10000;
    public static String EXTRA_IS_ADD = "addtag";
    public static String EXTRA_BAZI = "updatetag";

    private BaziInfoEditBinding binding;
    private BaZiBean bean;

    private boolean isAdd = false;

    private RadioGroup genderGroup;

    TimePickerView datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bazi_info_edit);
        genderGroup = binding.genderGroup;

        // Defaults to edit mode when the extra is missing.
        isAdd = getIntent().getBooleanExtra(EXTRA_IS_ADD, false);
        if (isAdd) {
            head.title.set("八字信息");
            bean = (BaZiBean) getIntent().getSerializableExtra(EXTRA_BAZI);
            if (bean == null)
                bean = new BaZiBean();
            else {
                // A stored sex of 0 checks rb_tuisuan02, and any other value checks rb_tuisuan01.
                if (bean.sex == 0)
                    genderGroup.check(R.id.rb_tuisuan02);
                else
                    genderGroup.check(R.id.rb_tuisuan01);
            }
            binding.saveButton.setText("保存信息");
        }
        else {
            head.title.set("修改信息");
            // Edit mode needs a bean in the Intent, as its sex is read straight away.
            bean = (BaZiBean) getIntent().getSerializableExtra(EXTRA_BAZI);
            binding.saveButton.setText("完成");
            if (bean.sex == 0)
                genderGroup.check(R.id.rb_tuisuan02);
            else
                genderGroup.check(R.id.rb_tuisuan01);
        }

        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // The picker result is written into the observable date field as year, month and day
            // joined with the same suffix characters used as picker labels, so the bound view
            // updates at once; the _tb copy happens only on save.
            bean.date.set(DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月" + DateUtils.getDay(date) + "日");
        });
        // Only the first three columns, year, month and day, are shown; the time columns are
        // hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("年", "月", "日", "", "", "");
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.main_color));
        builder.setCancelColor(ContextCompat.getColor(this, R.color.main_text_def_color));
        datePicker = builder.build();

        binding.setBean(bean);
        binding.setHead(head);
        binding.setActionHandler(new ActionHandler());
    }

    public class ActionHandler {
        public void onDateClick() {
            datePicker.show();
        }
        public void onSave() {
            // Both the name and date observables must be non-empty; otherwise only a toast shows
            // and the screen stays open.
            if (TextUtils.isEmpty(bean.date.get()) || TextUtils.isEmpty(bean.name.get())) {
                Toast.makeText(BaziInfoEditActivity.this, "请填写信息", Toast.LENGTH_SHORT).show();
            }
            else {
                bean.date_tb = bean.date.get();
                bean.name_tb = bean.name.get();

                // Sex becomes 1 only when maleRadio is the checked button, and 0 otherwise.
                bean.sex = genderGroup.getCheckedRadioButtonId() == binding.maleRadio.getId() ? 1 : 0;

                if (isAdd) {
                    CacheDatabase.getInstance().getCacheDao().insertBaZi(bean);
                }
                else
                    CacheDatabase.getInstance().getCacheDao().updateBaZi(bean);
                // RESULT_SAVED is set before finish so that BaziInfoActivity's onActivityResult
                // reloads.
                setResult(RESULT_SAVED);
                finish();
            }
        }
    }
}
