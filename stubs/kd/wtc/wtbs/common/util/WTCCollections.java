// Stand-in for kd.wtc.wtbs.
package kd.wtc.wtbs.common.util;

import java.util.*;

public class WTCCollections {
    public static boolean isNotEmpty(Collection<?> collection) { return collection != null && !collection.isEmpty(); }
}
