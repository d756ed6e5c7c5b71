// Stand-in for kd.wtc.wtbs: queries the attendance file rows (wtp_attfile).
package kd.wtc.wtbs.business.web.file;

import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;

public class AttFileQueryServiceImpl {
    private static final AttFileQueryServiceImpl INSTANCE = new AttFileQueryServiceImpl();
    public static AttFileQueryServiceImpl getInstance() { return INSTANCE; }
    public List<DynamicObject> queryAttFiles(AttFileQueryParam param) {
        return Arrays.asList(new HRBaseServiceHelper("wtp_attfile").query(param.getProperties(), param.getFilters().toArray(new kd.bos.orm.query.QFilter[0])));
    }
}
