/*
 * Calendar tab that shows a month/week calendar, a year and month header, and for the chosen day
 * the Yi and Ji almanac lists, the weekday with its week count, and the lunar date. onCreateView
 * inflates and caches the layout. onViewCreated binds the views, fills the header for today, wires
 * the listeners and builds a date picker. The first display and each selection go through
 * loadHuangLi. That method requests the almanac by month and day from AsyncDataLoader and writes
 * Yi and Ji on the UI thread when it arrives, while the weekday, week count and lunar text are set
 * immediately from the calendar's selected day.
 */
package aili.we.zal.engthchar.xa.fragments.calendarfragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.callback.HuangLiCallback;
import aili.we.zal.engthchar.app.util.DateUtils;
import aili.we.zal.engthchar.app.util.HuangLiManager;
import aili.we.zal.engthchar.xa.maindata.HuangLiEntity;
import aili.we.zal.engthchar.xa.maindata.localdata.AsyncDataLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarFragment extends Fragment {

    private TextView monthDayView;
    private TextView yearView;
    private TextView lunarView;
    private TextView currentDayView;
    private TextView yiView;
    private TextView jiView;
    private TextView weekCountView;
    private TextView solarYinView;

    private CalendarView calendarView;
    private CalendarLayout calendarLayout;

    /**
     * Year of the most recently selected day.
     */
    private int selectedYear;

    /**
     * Built at the end of onViewCreated, so it is null before then.
     */
    TimePickerView pickerView;

    /**
     * Created once per fragment in the constructor and reused for every almanac request.
     */
    AsyncDataLoader huangLiLoader;
    

    /**
     * Kept across onCreateView calls so the same inflated view is handed back when the view is
     * recreated.
     */
    private View rootView;

    public CalendarFragment(){
        huangLiLoader = new AsyncDataLoader();

    }

    /**
     * Lunar month names indexed by lunar month minus one, so lunar month 1 maps to index 0 and
     * month 12 to index 11.
     */
    private String[] monthNames = new String[]{
            "正月",
            "二月",
            "三月",
            "四月",
            "五月",
            "六月",
            "七月",
            "八月",
            "九月",
            "十月",
            "冬月",
            "腊月"
    };

    /**
     * Indexed by Calendar.getWeek(), with index 0 as Sunday.
     */
    private String[] weekNames = new String[]{
            "星期日",
            "星期一",
            "星期二",
            "星期三",
            "星期四",
            "星期五",
            "星期六"
    };

    /**
     * Needs rootView already inflated by onCreateView; onViewCreated calls it first.
     */
    private void initViews(){
        monthDayView = rootView.findViewById(R.id.tvMonthDay);
        yearView = rootView.findViewById(R.id.tvYear);
        lunarView = rootView.findViewById(R.id.tvLunar);
        currentDayView = rootView.findViewById(R.id.tvCurrentDay);
        calendarLayout = rootView.findViewById(R.id.calendarLayout);
        calendarView = rootView.findViewById(R.id.calendarView);
        yiView = rootView.findViewById(R.id.tvYi);
        jiView = rootView.findViewById(R.id.tvJi);
        weekCountView = rootView.findViewById(R.id.tvWeekCount);
        solarYinView = rootView.findViewById(R.id.tvSolarYin);
    }

    /**
     * Only month and day go to the loader; the year used for the week count comes from the
     * selected day.
     */
    private void loadHuangLi(int month, int day){
        huangLiLoader.getHuangLiAsync(new HuangLiCallback() {
            @Override
            public void onHuangLiLoaded(HuangLiEntity huangLiEntity) {
                // Views may only be changed on the UI thread, so all text is set inside this
                // Runnable; an almanac arriving after the tab has left its activity is dropped.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Arrays.asList returns a fixed-size list whose remove throws, so Ji is
                        // copied into an ArrayList; Yi is never changed and stays as is.
                        List<String> jiWords = new ArrayList<>(Arrays.asList(huangLiEntity.dayJi.split(" ")));
                        List<String> yiWords = Arrays.asList(huangLiEntity.dayYi.split(" "));

                        // drop entries that are listed as both Ji and Yi from Ji
                        for(int i = 0; i < yiWords.size(); ++i){
                            if(jiWords.contains(yiWords.get(i))){
                                // remove(Object) drops only the first match: Ji "a b b" with Yi
                                // "b" leaves "a b".
                                jiWords.remove(yiWords.get(i));
                            }
                        }

                        // Joining with a single space restores the format that split took apart;
                        // Yi is shown unchanged.
                        jiView.setText(String.join(" ", jiWords));
                        yiView.setText(String.join(" ", yiWords));

                    }
                });
            }
        }, month, day);

        // 星期
        Calendar selected = calendarView.getSelectedCalendar();


        int yearValue = selected.getYear();
        // setDate must come before getWeekCountText, which reads the date set here.
        HuangLiManager.getInstance().setDate(yearValue, month, day);
        // The weekday is shown in front of the manager's week-count text, separated by the space
        // string resource.
        weekCountView.setText(weekNames[selected.getWeek()] + getString(R.string.space) + HuangLiManager.getInstance().getWeekCountText());

        // 阴历
        solarYinView.setText(monthNames[selected.getLunarCalendar().getMonth()-1] + selected.getLunar());
    }

    private void showPicker(){
        // Clicks arrive on the main thread after onViewCreated has returned, by which time
        // pickerView has been built.
        pickerView.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: every later statement in this method uses the bound views.
        initViews();

        // Header starts at today's year and month, and the lunar label reads "今日" until a day is
        // selected.
        yearView.setText(String.valueOf(calendarView.getCurYear()));
        monthDayView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        lunarView.setText("今日");

        // The first almanac load covers today, before any selection happens.
        loadHuangLi(calendarView.getCurMonth(), calendarView.getCurDay());

        currentDayView.setOnClickListener(v -> calendarView.scrollToCurrent());

        monthDayView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A collapsed (week-mode) calendar is expanded before the picker opens.
                if (!calendarLayout.isExpand()) {
                    calendarLayout.expand();
                }
                showPicker();
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener(){

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Each selection refreshes the header from the chosen day, shows the year and
                // lunar labels, then reloads the almanac for that day.
                monthDayView.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                yearView.setText(String.valueOf(calendar.getYear()));
                lunarView.setText(calendar.getLunar());
                selectedYear = calendar.getYear();
                lunarView.setVisibility(View.VISIBLE);
                yearView.setVisibility(View.VISIBLE);

                loadHuangLi(calendar.getMonth(), calendar.getDay());
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        // On submit, the calendar scrolls to the picked date and the header shows its year and
        // month.
        TimePickerBuilder pickerViewBuilder = new TimePickerBuilder(requireActivity(), (date, v) -> {
            calendarView.scrollToCalendar(DateUtils.getYear(date), DateUtils.getMonth(date), DateUtils.getDay(date));
            monthDayView.setText(DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月");
        });
        // Only the year, month and day wheels are shown; the three time wheels are hidden, and the
        // labels follow the same order.
        pickerViewBuilder.setType(new boolean[]{true, true, true, false, false , false});
        pickerViewBuilder.setLabel("年","月","日","","","");
        pickerViewBuilder.setSubmitColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.main_color));
        pickerViewBuilder.setCancelColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.main_text_def_color));


        pickerView = pickerViewBuilder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls reuse the view, so onViewCreated then runs
        // again over the same widgets.
        if (rootView == null) {
            rootView = LayoutInflater.from(this.requireContext()).inflate(R.layout.fragment_calendar, null);
        }

        return rootView;
    }
}
