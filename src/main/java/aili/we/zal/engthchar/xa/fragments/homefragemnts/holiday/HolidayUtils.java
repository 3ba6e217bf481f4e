/*
 * Text formatters for the holiday screens.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday;

import java.text.DecimalFormat;

public class HolidayUtils {
    /**
     * Pads to two digits: 5 gives "05", while 123 stays "123".
     */
    public static String formatNumber(int num) {
        DecimalFormat decimalFormat=new DecimalFormat("00");
        return decimalFormat.format(num);
    }

    /**
     * Zero gives the today label, 3 gives "3天", and a negative count gives an empty string.
     */
    public static String formatNext(int diff){
        if (diff == 0) {
            return "今天";
        } else if (diff > 0) {
            return diff + "天";
        } else {
            return "";
        }
    }
}
