/*
 * View authority on the quota pages: the org permission of wtp_qtlinedetail in the wtte app,
 * which also governs the attendance files that a line may name.
 */
package kd.wtc.wtte.business.utils;

import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;

public class QTViewHelper {
    private static HasPermOrgResult getPermOrgs() {
        return WTCBizDataPermissionServiceImpl.getInstance().getAllPermOrgs("wtte", "wtp_qtlinedetail");
    }

    /**
     * Null with all-org permission, else keeps the files of the permitted orgs.
     */
    public static QFilter getF7ViewAuthQFilter(String fileKey) {
        HasPermOrgResult permOrgs = getPermOrgs();
        return permOrgs.hasAllOrgPerm() ? null : new QFilter("org.id", "in", permOrgs.getHasPermOrgs());
    }

    /**
     * Hands the permitted orgs to the file picker's org tree; with all-org permission it stays whole.
     */
    public static void setAuthAttFileTree(ListShowParameter listShowParameter) {
        HasPermOrgResult permOrgs = getPermOrgs();
        if (!permOrgs.hasAllOrgPerm()) {
            listShowParameter.setCustomParam("authorgids", permOrgs.getHasPermOrgs());
        }
    }
}
