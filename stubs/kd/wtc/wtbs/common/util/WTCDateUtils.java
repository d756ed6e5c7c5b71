// Stand-in for kd.wtc.wtbs.
package kd.wtc.wtbs.common.util;

import java.text.*;
import java.util.*;

public class WTCDateUtils {
    public static String date2Str(Date date, String pattern) { return new SimpleDateFormat(pattern).format(date); }
    public static Date getZeroDate(Date date) { return atTime(date, 0, 0, 0); }
    public static Date getDayLastDate(Date date) { return atTime(date, 23, 59, 59); }
    private static Date atTime(Date date, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
