/*
 * Drives the date deduction page. The user picks a start date on a year-month-day picker and
 * enters a day count, and calculate moves the date forward by that many days, or backward when the
 * backward radio is checked. The result fills DateBean with the weekday, year/month, day of month,
 * lunar month and day, the stem-branch year, month and day with the zodiac animal, and the lists
 * from getDayYi and getDayJi. The picked date passes between the picker and calculate as a
 * "yyyy年MM月dd日" string in date1.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.date;

import aili.we.zal.engthchar.xa.binding.DateTuisuanBinding;
import aili.we.zal.engthchar.app.util.AppContext;
import aili.we.zal.engthchar.xa.lunar.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeducePresenter {

    private DateTuisuanBinding binding;
    public TimePickerView pickerView;
    private DateBean dateBean;

    private DateActivity activity;
    private RadioButton backwardRadio;
    private String[] weekNames = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    public DeducePresenter(View view, Context context) {
        // The context must be a DateActivity; any other context makes this cast throw.
        this.activity = (DateActivity) context;
        binding = DateTuisuanBinding.bind(view);
        binding.setHandler(new DeduceHandler());

        dateBean = new DateBean();
        binding.setDate(dateBean);
        backwardRadio = binding.rbBefore;

        // The callback only stores the picked date as text; nothing is computed until calculate
        // runs.
        TimePickerBuilder dateBuilder = new TimePickerBuilder(activity, (date, v) -> {
            //选中事件回调
            Log.i("date_deduce", DateUtils.formatDate(date, "yyyy年MM月dd日"));
            dateBean.date1.set(DateUtils.formatDate(date,"yyyy年MM月dd日"));
        });
        // Only the year, month and day wheels are shown, so the picked date carries no time of day
        // worth keeping.
        dateBuilder.setType(new boolean[]{true, true, true, false, false, false});
        dateBuilder.setLabel(" 年", "月", "日", "", "", "");
        dateBuilder.setOutSideCancelable(true);
        dateBuilder.setBgColor(0xffededed);
        dateBuilder.setLineSpacingMultiplier(2.0F);
        dateBuilder.setTextColorCenter(0xffcf3f3f);
        dateBuilder.setTextColorOut(0xff999999);
        dateBuilder.setSubmitColor(0xffcf3f3f);
        dateBuilder.setCancelColor(0xff999999);
        dateBuilder.setContentTextSize(15);
        dateBuilder.setDecorView(null);
        pickerView = dateBuilder.build();
    }

    public class DeduceHandler {
        //选择开始时间
        public void showPicker() {
            pickerView.show();
        }

        public void calculate() {
            // Both the picked date and the day count are required; null or empty shows a toast and
            // nothing changes.
            if (TextUtils.isEmpty(dateBean.date1.get()) || TextUtils.isEmpty(dateBean.day.get())) {
                Toast.makeText(activity, "请选择时间和天数", Toast.LENGTH_SHORT).show();
                return;
            }
            // The offset is applied to the picked date.
            Calendar calendar = DateUtils.parseCalendar(dateBean.date1.get(), "yyyy年MM月dd日");

            // The backward radio only flips the sign of the offset. Text that is not an integer
            // makes parseInt throw NumberFormatException, which is not caught here.
            int day;
            if (!backwardRadio.isChecked()) {
                day = Integer.parseInt(dateBean.day.get().trim());
            } else {
                day = -Integer.parseInt(dateBean.day.get().trim());
            }

            // add rolls over into months and years, e.g. 2024年12月30日 plus 5 gives 2025年01月04日.
            calendar.add(Calendar.DAY_OF_YEAR, day);

            dateBean.display.set(true);
            Date date = calendar.getTime();
            fillDateInfo(date, calendar);
            AppContext.hideKeyboard(activity);
        }
    }

    private void fillDateInfo(Date date, Calendar calendar) {
        //计算日期
        // Sunday is 1: (1 + 5) % 7 = 6 gives 星期日. Monday is 2: (2 + 5) % 7 = 0 gives 星期一.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);//取本周的礼拜几

        // DAY_OF_WEEK 从星期日（1）开始，weekNames 从星期一开始
        dateBean.s_week.set(weekNames[(dayOfWeek + 5) % 7]);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd",
                Locale.CHINA);
        // The zero-padded pattern fixes the positions, e.g. "2025/01/04" gives s_month "2025/01"
        // and s_day "04".
        String formatted = simpleDateFormat.format(date);
        dateBean.s_month.set(formatted.substring(0, 7));
        dateBean.s_day.set(formatted.substring(8, 10));

        //公历转农历
        com.nlf.calendar.Lunar lunar = com.nlf.calendar.Lunar.fromDate(date);

        List<String> good = lunar.getDayYi();
        // The list's toString text "[A, B]" becomes "A  B": brackets are dropped and each comma
        // turns into a space beside the existing one.
        String goodText = good.toString().replace("[", "").replace("]", "").replace(",", " ");
        dateBean.s_almanac_goodinfo.set(goodText);

        List<String> bad = lunar.getDayJi();
        String badText = bad.toString().replace("[", "").replace("]", "").replace(",", " ");
        dateBean.s_almanac_badinfo.set(badText);

        dateBean.s_almanac.set(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        // Every part comes from the lunar library's Lunar for the same date, so it matches the
        // Gregorian fields set above.
        dateBean.s_almanac_year.set(lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 [" + lunar.getYearShengXiao() + "]");
    }

}
