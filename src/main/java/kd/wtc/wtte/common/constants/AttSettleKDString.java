/*
 * User messages of the attendance settlement pages.
 */
package kd.wtc.wtte.common.constants;

import kd.bos.dataentity.resource.ResManager;

public class AttSettleKDString {
    public static String getChangeOrgTips() {
        return ResManager.loadKDString("变更考勤管理组织将清空定额类型、考勤档案、定额数量及日期，是否继续？", "AttSettleKDString_0",
            "wtc-wtte-common", new Object[0]);
    }
}
