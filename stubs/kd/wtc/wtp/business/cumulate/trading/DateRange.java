// Stand-in for kd.wtc.wtp.
package kd.wtc.wtp.business.cumulate.trading;

import java.util.Date;

@lombok.Value
public class DateRange {
    Date startDate;
    public static DateRange singleDay(Date day) { return new DateRange(kd.wtc.wtbs.common.util.WTCDateUtils.getZeroDate(day)); }
}
