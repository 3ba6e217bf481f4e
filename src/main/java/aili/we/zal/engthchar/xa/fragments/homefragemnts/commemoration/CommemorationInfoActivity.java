/*
 * Detail screen for one commemoration, used to add a new entry or to view and then edit an
 * existing one. In add mode the header shows "完成" and one tap saves. Otherwise the entry arrives
 * serialized in the intent and the header shows "编辑"; the first tap sets edit_add, and the next
 * tap saves. The date picker and the shared options picker open only while adding or editing.
 * Saving checks the title and date, inserts the bean through the cache DAO, adds a calendar
 * reminder and returns result 1000 so the list reloads.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.CommemorationInfoBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.app.util.AppContext;
import aili.we.zal.engthchar.app.util.DateUtils;
import aili.we.zal.engthchar.xa.lunar.CalendarHelper;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CommemorationInfoActivity extends BaseActivity implements View.OnClickListener {

    public static String EXTRA_IS_ADD = "addtag";
    public static String EXTRA_DATA = "datatag";
    private CommemorationInfoBinding binding;

    /**
     * Fresh bean for add mode; edit mode replaces it with the one from the intent.
     */
    CommemorationBean bean = new CommemorationBean();
    TimePickerView dateTimePicker;
    OptionsPickerView optionsPicker;

    private List<String> remindOptions;
    private List<String> redoOptions;
    private boolean addMode = false;

    /**
     * Minute precision. The same pattern formats the picker output, parses it back for the
     * countdown and converts it to millis for the reminder.
     */
    private String timeFormat = "yyyy-MM-dd HH:mm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_commemoration_info);
        remindOptions = Arrays.asList(getResources().getStringArray(R.array.remind));
        redoOptions = Arrays.asList(getResources().getStringArray(R.array.redo));


        addMode = getIntent().getBooleanExtra(EXTRA_IS_ADD, false);
        head.title.set("纪念日");
        if (addMode) {
            head.showRightText.set(true);
            head.rightText.set("完成");
            head.click = this;
            bean.edit_add.set(false);
        } else {
            // Edit mode needs EXTRA_DATA, because the following lines dereference the bean.
            bean = (CommemorationBean) getIntent().getSerializableExtra(EXTRA_DATA);
            bean.edit_add.set(false);
            bean.date.set(bean.date_db);
            // remind_db and redo_db index the resource arrays, so a stored value outside an array
            // throws here.
            bean.remindStr.set(remindOptions.get(bean.remind_db));
            bean.redoStr.set(redoOptions.get(bean.redo_db));
            updateCountdown(DateUtils.parseDate(bean.date_db,timeFormat));
            head.showRightText.set(true);
            head.rightText.set("编辑");
            head.click = this;
        }

        binding.setHead(head);
        binding.setCommemoration(bean);
        binding.setCallback(new ClickHandler());


        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this,new OnTimeSelectListener(){
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("devuser",aili.we.zal.engthchar.xa.lunar.DateUtils.formatDate(date,timeFormat));
                // The picked date is formatted to text and parsed back, which drops seconds before
                // the countdown is computed.
                bean.date.set(aili.we.zal.engthchar.xa.lunar.DateUtils.formatDate(date,timeFormat));
                updateCountdown(DateUtils.parseDate(bean.date.get(),timeFormat));
            }
        });
        // Shows columns for year, month, day, hour and minute and hides seconds, matching
        // timeFormat.
        timePickerBuilder.setType(new boolean[]{true,true,true,true,true,false});
        timePickerBuilder.setLabel("年","月","日","时","分","");
        timePickerBuilder.setSubmitColor(ContextCompat.getColor(this,R.color.main_color));
        timePickerBuilder.setCancelColor(ContextCompat.getColor(this,R.color.main_text_def_color));
        dateTimePicker = timePickerBuilder.build();


        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener(){

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("devuser",options1 + ":");

                ObservableField<String> curfield;
                List<String> data;
                // One picker serves both lists. llRedo means the redo list and any other view
                // the remind list, matching the view passed in onRedoClick and onRemindClick.
                // options1 is stored as the index and also picks the display text.
                if(v == binding.llRedo){
                    curfield = bean.redoStr;
                    bean.redo_db = options1;
                    data = redoOptions;
                }else{
                    curfield = bean.remindStr;
                    bean.remind_db = options1;
                    data = remindOptions;
                }
                curfield.set(data.get(options1));
            }
        });
        // A tap outside dismisses the picker without a selection.
        optionsPickerBuilder.setOutSideCancelable(true);

        optionsPickerBuilder.setSubmitColor(ContextCompat.getColor(this,R.color.main_color));
        optionsPickerBuilder.setCancelColor(ContextCompat.getColor(this,R.color.main_text_def_color));
        optionsPicker = optionsPickerBuilder.build();
    }

    private void enableEditing(){
        // Turns on edit mode, so the pickers open and the next header tap saves.
        bean.edit_add.set(true);
        AppContext.hideKeyboard(binding.editText,this);
        head.rightText.set("完成");
    }

    private void saveBean(){
        AppContext.hideKeyboard(binding.editText,this);
        // Both the picked date and title_db must be non-empty; otherwise a toast appears and the
        // screen stays open.
        if(TextUtils.isEmpty(bean.date.get()) || TextUtils.isEmpty(bean.title_db)){
            Toast.makeText(this,"请填写内容",Toast.LENGTH_SHORT).show();
            return;
        }
        bean.date_db = bean.date.get();
        // The insert happens before the reminder, so a date that fails to parse still leaves the
        // entry stored, and the screen still closes with 1000.
        CacheDatabase.getInstance().getCacheDao().insertCommemoration(bean);
        try {
            // The reminder uses the title as its title, the title plus "---" as its description,
            // and the parsed time.
            CalendarHelper.addReminderEvent(this,bean.title_db,bean.title_db + "---",aili.we.zal.engthchar.xa.lunar.DateUtils.parseMillis(bean.date_db,timeFormat),1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 1000 is the code CommemorationActivity checks before reloading its list.
        setResult(1000);
        finish();
    }

    private void updateCountdown(Date date){
        int days = DateUtils.daysBetween(new Date(),date);
        // days = 5 gives "还有5天", and days = -3 gives "过去3天".
        if(days == 0){
            bean.yuDay.set("今天");
        }else{
            bean.yuDay.set((days> 0?"还有":"过去") + Math.abs(days) + "天");
        }

    }

   /**
    * Layout click callbacks. Each first hides the keyboard so it cannot cover a picker, and does
    * nothing while the screen is read-only.
    */
   public  class ClickHandler{

        public void onDateClick(){
            AppContext.hideKeyboard(binding.editText,CommemorationInfoActivity.this);
            if(addMode || bean.edit_add.get()){
                dateTimePicker.show();
            }
        }

        public void onRemindClick(){
            AppContext.hideKeyboard(binding.editText,CommemorationInfoActivity.this);
            if(addMode || bean.edit_add.get()){
                // The list is set before each show because one picker serves both the remind
                // options and the redo options.
                optionsPicker.setPicker(remindOptions);
                optionsPicker.show(binding.llRemind);

            }
        }

        public void onRedoClick(){
            AppContext.hideKeyboard(binding.editText,CommemorationInfoActivity.this);
            if(addMode || bean.edit_add.get()){
                optionsPicker.setPicker(redoOptions);
                optionsPicker.show(binding.llRedo);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // In add mode every tap tries to save; in view mode the first tap only enables editing.
        if(addMode || bean.edit_add.get()){
            saveBean();
        }else{
            enableEditing();
        }
    }
}
