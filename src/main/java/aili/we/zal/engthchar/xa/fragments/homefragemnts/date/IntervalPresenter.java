/*
 * Drives the date interval page. One picker serves both the start and end rows: the row passed to
 * show() comes back as the callback's view, and that decides whether date1 or date2 is filled.
 * calculate parses both strings, counts the calendar days between them, and shows the count with a
 * rough split into years, months and days, where a year is 365 days and a month is 30. daysBetween
 * sets both dates to midnight before passing them to the app-wide DateUtils.daysBetween.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.date;

import aili.we.zal.engthchar.xa.binding.LayoutDateBinding;
import aili.we.zal.engthchar.xa.lunar.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class IntervalPresenter {

    private LayoutDateBinding binding;
    private DateBean dateBean;
    public TimePickerView pickerView;
    private DateActivity activity;

    /**
     * The same pattern formats the picked dates and parses them back in calculate, so the two must
     * stay in step.
     */
    String dateFormat = "yyyy年MM月dd日";

    public IntervalPresenter(View view, Context context) {
        this.activity = (DateActivity) context;
        binding = LayoutDateBinding.bind(view);
        binding.setListener(new IntervalHandler());

        dateBean = new DateBean();
        binding.setDateBean(dateBean);

        // v is the row view given to show(); it is matched by identity against the two rows.
        TimePickerBuilder dateBuilder = new TimePickerBuilder(activity, (date, v) -> {
            //选中事件回调
            if (v == binding.rlStart) {
                dateBean.date1.set(DateUtils.formatDate(date, dateFormat));
            } else if (v == binding.rlEnd) {
                dateBean.date2.set(DateUtils.formatDate(date, dateFormat));
            }
        });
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

    public class IntervalHandler {
        //选择开始时间
        public void onStartDateClick() {
            // Passing rlStart lets the picker callback know to fill date1.
            pickerView.show(binding.rlStart);
        }

        //选择结束时间
        public void onEndDateClick() {
            pickerView.show(binding.rlEnd);
        }


        public void calculate() {
            if (TextUtils.isEmpty(dateBean.date1.get()) || TextUtils.isEmpty(dateBean.date2.get())) {
                Toast.makeText(activity, "请选择时间", Toast.LENGTH_SHORT).show();
                return;
            }

            // If either string fails to parse, days stays 0 and the result reads "0天    0日".
            int days = 0;
            try {
                days = daysBetween(DateUtils.parseDate(dateBean.date1.get(), dateFormat), DateUtils.parseDate(dateBean.date2.get(), dateFormat));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Java division rounds toward zero, so all three parts keep the sign of days: 400
            // gives 1年1月5日, and -400 gives -1, -1 and -5.
            int year = days / 365;//取年
            int month = (days - year * 365) / 30;//取月
            int day = (days - year * 365 - month * 30);//取天
            // Because the parts share one sign, the else branch means a negative span; formatSpan
            // takes absolute values, so the minus appears once, as in "-400天    -1年1月5日".
            if (year >= 0 && month >= 0 && day >= 0) {
                dateBean.jiangeDay.set(days + "天    " + formatSpan(year, month, day));
            } else {
                dateBean.jiangeDay.set(days + "天    -" + formatSpan(year, month, day));
            }

            dateBean.display.set(true);
        }

        private String formatSpan(int year, int month, int day) {
            year = Math.abs(year);
            month = Math.abs(month);
            day = Math.abs(day);
            // Zero parts are dropped only from the front: 35 days gives "1月5日", while 365 gives
            // "1年0月0日".
            if (year != 0) {
                return year + "年" + month + "月" + day + "日";
            }
            if (month != 0) {
                return month + "月" + day + "日";
            }
            return day + "日";
        }
    }

    /**
     * 两个日期相差的天数（忽略时分秒）
     */
    public static int daysBetween(Date date1, Date date2) {
        // Both calendars use the default time zone and are set to local midnight, so only the date
        // parts of the two values are compared.
        Calendar startDay = Calendar.getInstance();
        startDay.setTime(date1);
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);
        Calendar endDay = Calendar.getInstance();
        endDay.setTime(date2);
        endDay.set(Calendar.HOUR_OF_DAY, 0);
        endDay.set(Calendar.MINUTE, 0);
        endDay.set(Calendar.SECOND, 0);
        endDay.set(Calendar.MILLISECOND, 0);
        // Counted in calendar days, so a daylight-saving change between the two costs no day.
        return aili.we.zal.engthchar.app.util.DateUtils.daysBetween(startDay.getTime(), endDay.getTime());
    }
}
