/*
 * Holds a lunar year, month and day converted from a Calendar through the com.nlf.calendar
 * library, and renders them as Chinese month and day names. lunarFestival and solarFestival each
 * parse a yyyy-MM-dd string and build a zero-padded MMdd key from it. Each returns its table's
 * first matching entry, prefixed with the calendar type and year, or an empty string. toString
 * shows the year on 正月初一, the month name on other first days, and the day name otherwise.
 */
package aili.we.zal.engthchar.xa.lunar;

import java.util.Calendar;

/**
 * 农历日期类
 */
public class LunarCalendar {

    /**
     * 农历 年.
     */
    private int lunarYear;
    /**
     * 农历 月.
     */
    private int lunarMonth;
    /**
     * 农历 日.
     */
    private int lunarDay;

    /**
     * All fields stay 0 here, so getLunarMonth and toString would index position -1 and throw. Use
     * the Calendar constructor before reading names.
     */
    public LunarCalendar() {
    }

    /**
     * The lunar date of the given day (a leap month counts as its month).
     */
    public LunarCalendar(Calendar calendar) {
        com.nlf.calendar.Lunar lunar = com.nlf.calendar.Solar.fromCalendar(calendar).getLunar();
        lunarYear = lunar.getYear();
        // Math.abs maps a negative month value to its positive one, for example -4 to 4, which is
        // how a leap month counts as its month.
        lunarMonth = Math.abs(lunar.getMonth());
        lunarDay = lunar.getDay();
    }

    /** The month's name, 正 to 腊. */
    public String getLunarMonth() {
        // Month 1 gives index 0, "正"; month 12 gives index 11, "腊".
        return lunarMonthNames[lunarMonth - 1];
    }

    /** The day's name, 初一 to 三十. */
    public String getLunarDay() {
        return dayName(lunarDay);
    }

    static final String[] lunarMonthNames = {"正", "二", "三", "四", "五", "六", "七",
            "八", "九", "十", "冬", "腊"};

    /**
     * Each entry is a four-digit MMdd key, one space, then the name; the festival methods split on
     * that space.
     */
    static final String[] lunarFestivals = { // 农历节日
            "0101 春节", "0115 元宵节", "0202 龙抬头", "0303 上巳节",
            "0505 端午节", "0624 火把节", "0707 七夕", "0715 中元节",
            "0730 地藏节", "0802 灶君诞", "0815 中秋节", "0827 先师诞",
            "0909 重阳节", "1001 寒衣节", "1208 腊八节", "1223 北方小年",
            "1224 南方小年", "1230 除夕"};

    static final String[] solarFestivals = {
            "0101 元旦", "0110 中国人民警察节", "0210 气象节", "0214 情人节",
            "0221 国际母语日", "0303 爱耳日", "0308 妇女节", "0312 植树节",
            "0314 圆周率日", "0315 消费者权益日", "0322 世界水日", "0323 气象日",
            "0401 愚人节", "0404 清明节", "0407 世界卫生日", "0422 地球日",
            "0424 中国航天日", "0425 全国儿童预防接种宣传日", "0426 世界知识产权日",
            "0429 世界舞蹈日", "0430 国际不打小孩日", "0501 劳动节", "0503 世界新闻自由日",
            "0504 青年节", "0508 世界微笑日", "0512 护士节", "0515 国际家庭日",
            "0517 世界电信日", "0519 全国助残日", "0531 世界无烟日", "0601 儿童节",
            "0626 国际禁毒日", "0701 建党节", "0707 七七事变纪念日", "0711 世界人口日",
            "0801 建军节", "0910 教师节", "0917 国际和平日", "0918 九一八纪念日",
            "0921 国际和平日", "0927 世界旅游日", "0928 孔子诞辰纪念日", "0930 中国烈士纪念日",
            "1001 国庆节", "1006 老人节", "1007 国际住房日", "1014 世界标准日",
            "1017 国家扶贫日", "1024 联合国日", "1111 光棍节", "1201 艾滋病日", "1210 人权日",
            "1213 南京大屠杀死难者国家公祭日", "1220 澳门回归纪念日", "1224 平安夜", "1225 圣诞节",};

    /**
     * The general case splits day-1 into tens and units. For example, 15 gives
     * prefixes[1]+digits[4] = "十五", 21 gives "廿一", and 10 gives prefixes[0]+digits[9] = "初十". Days
     * 20 and 30 are handled first because the formula would give "十十" and "廿十". Days outside 1 to
     * 30 throw on the array index.
     */
    public static String dayName(int day) {
        String prefixes[] = {"初", "十", "廿", "卅"};
        String digits[] = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        } else {
            return prefixes[(day - 1) / 10] + digits[(day - 1) % 10];
        }
    }

    public String lunarFestival(String day) {
        Calendar c = DateUtils.parseCalendar(day, "yyyy-MM-dd");
        com.nlf.calendar.Lunar lunar = com.nlf.calendar.Solar.fromDate(DateUtils.toDate(c)).getLunar();
        int lunar_year = lunar.getYear();
        // Unlike the constructor, the month is used raw here. A negative leap-month value gives a
        // key such as "0-401", which no entry matches.
        int lunar_month = lunar.getMonth();
        int lunar_day = lunar.getDay();
        for (int i = 0; i < lunarFestivals.length; i++) {
            String[] dates = (lunarFestivals[i].split(" "));
            String date = dates[0];
            String name = dates[1];
            String md = lunar_month + "";
            String dd = lunar_day + "";
            if (lunar_month < 10) {
                md = "0" + lunar_month;
            }
            if (lunar_day < 10) {
                dd = "0" + lunar_day;
            }
            // For example, month 8 and day 15 give "0815". That matches "0815 中秋节" and returns
            // "农历" + year + "/0815中秋节", with no separator between the date and the name.
            String key = md + dd;
            if (date.trim().equals(key.trim())) {
                return "农历" + lunar_year + "/" + date + name;
            }
        }
        return "";
    }

    public String solarFestival(String day) {
        Calendar c = DateUtils.parseCalendar(day, "yyyy-MM-dd");
        int y = c.get(Calendar.YEAR);
        // For example, "2000-03-08" gives m=3 and d=8, so the key is "0308" and the result is
        // "公历2000/0308妇女节".
        int m = c.get(Calendar.MONTH) + 1;// 注意，Calendar的月份是从0-11的。所以，在加1
        int d = c.get(Calendar.DATE);
        for (int i = 0; i < solarFestivals.length; i++) {
            String[] dates = (solarFestivals[i].split(" "));
            String date = dates[0];
            String name = dates[1];
            String md = m + "";
            String dd = d + "";
            if (m < 10) {
                md = "0" + m;
            }
            if (d < 10) {
                dd = "0" + d;
            }
            String key = md + dd;
            // Only the first matching entry is returned, even if a later entry shares the key.
            if (date.trim().equals(key.trim())) {
                return "公历" + y + "/" + date + name;
            }
        }
        return "";
    }

    @Override
    public String toString() {
        // The % 12 keeps the index within 0 to 11 for months 1 to 12.
        String monthText = lunarMonthNames[(lunarMonth - 1) % 12];
        String dayText = dayName(lunarDay);
        // This test must come before the plain first-day test; otherwise 正月初一 would show "正月"
        // instead of the year.
        if (monthText.equals("正") && dayText.equals("初一")) {
            return "农历" + lunarYear + "年";
        }
        if (dayText.equals("初一")) {
            return monthText + "月";
        } else {
            return dayText;
        }
    }
}
