// Stand-in for kd.wtc.wtp: saves and loads quota lines (wtp_qtlinedetail).
package kd.wtc.wtp.business.cumulate.trading;

import java.util.*;
import java.util.stream.*;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetail;

public class QTLineDetailDBService {
    private static final HRBaseServiceHelper LINE_DAO = new HRBaseServiceHelper("wtp_qtlinedetail");
    public static void saveLineDetail(QTLineDetail lineDetail) { LINE_DAO.save(new DynamicObject[] {lineDetail.toDynamicObject()}); }
    public static List<DynamicObject> loadLineDetailDyn(String properties, long attFileBoId, List<Long> qtTypeIds,
        DateRange dateRange, int limit, QFilter filter) {
        QFilter[] filters = {new QFilter("attfileboid", "=", attFileBoId), new QFilter("qttypeid", "in", qtTypeIds), filter};
        return Arrays.stream(LINE_DAO.query(properties, filters))
            .filter(line -> dateRange.contains((Date) line.get("genstartdate"))).limit(limit).collect(Collectors.toList());
    }
}
