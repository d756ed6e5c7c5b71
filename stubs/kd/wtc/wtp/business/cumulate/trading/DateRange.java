// Stand-in for kd.wtc.wtp.
package kd.wtc.wtp.business.cumulate.trading;

import java.util.*;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public class DateRange {
    private final Date start;
    private final Date end;
    private DateRange(Date start, Date end) { this.start = start; this.end = end; }
    public static DateRange singleDay(Date day) { return new DateRange(WTCDateUtils.getZeroDate(day), WTCDateUtils.getDayLastDate(day)); }
    public boolean contains(Date date) { return !date.before(start) && !date.after(end); }
}
