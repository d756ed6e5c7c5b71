// Stand-in for kd.hr.hbp.
package kd.hr.hbp.common.util;

public class HRStringUtils {
    public static boolean isNotEmpty(String text) { return text != null && !text.isEmpty(); }
}
