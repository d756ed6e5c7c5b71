// Stand-in for kd.wtc.wtbs: all-org permission unless the host restricted the user's orgs for an app and entity.
package kd.wtc.wtbs.business.auth;

import java.util.*;
import kd.bos.permission.api.HasPermOrgResult;

public class WTCBizDataPermissionServiceImpl {
    private static final WTCBizDataPermissionServiceImpl INSTANCE = new WTCBizDataPermissionServiceImpl();
    private final Map<String, List<Long>> restrictedOrgs = new HashMap<>();
    public static WTCBizDataPermissionServiceImpl getInstance() { return INSTANCE; }
    /** Host: limits the user's orgs for the app and entity; null lifts the limit. */
    public void restrictOrgs(String app, String entity, List<Long> orgIds) { restrictedOrgs.put(app + "/" + entity, orgIds); }
    public HasPermOrgResult getAllPermOrgs(String app, String entity) {
        List<Long> orgIds = restrictedOrgs.get(app + "/" + entity);
        return new HasPermOrgResult(orgIds == null, orgIds);
    }
}
