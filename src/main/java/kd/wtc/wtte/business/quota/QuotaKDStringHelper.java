/*
 * User messages of the quota pages.
 */
package kd.wtc.wtte.business.quota;

import kd.bos.dataentity.resource.ResManager;

public class QuotaKDStringHelper {
    /**
     * The file number fills {0}; with F1 the message starts 考勤档案“F1”, which the tests match.
     */
    public static String errorAttFileDiscard(String number) {
        return ResManager.loadKDString("考勤档案“{0}”已废弃，不允许新增定额。", "QuotaKDStringHelper_0", "wtc-wtte-business",
            new Object[] {number});
    }

    /**
     * The name fills {0} and the number fills {1}: File 1 and F1 give “File 1（F1）”.
     */
    public static String errorAttFileTag(String name, String number) {
        return ResManager.loadKDString("“{0}（{1}）”为非在职考勤档案，不允许新增定额。", "QuotaKDStringHelper_1", "wtc-wtte-business",
            new Object[] {name, number});
    }
}
