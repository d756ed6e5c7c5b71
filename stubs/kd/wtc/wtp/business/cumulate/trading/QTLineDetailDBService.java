// Stand-in for kd.wtc.wtp: saves and loads quota lines (wtp_qtlinedetail), a line's fields as a row.
package kd.wtc.wtp.business.cumulate.trading;

import java.lang.reflect.Field;
import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetail;

public class QTLineDetailDBService {
    private static final HRBaseServiceHelper LINE_DAO = new HRBaseServiceHelper("wtp_qtlinedetail");
    public static void saveLineDetail(QTLineDetail lineDetail) {
        DynamicObject row = new DynamicObject();
        for (Class<?> type = lineDetail.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    row.set(field.getName().toLowerCase(), field.get(lineDetail));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        LINE_DAO.save(new DynamicObject[] {row});
    }
    /** The file's lines of the quota types that start on the (single day) range, at most limit of them. */
    public static List<DynamicObject> loadLineDetailDyn(String properties, long attFileBoId, List<Long> qtTypeIds,
        DateRange dateRange, int limit, QFilter filter) {
        QFilter[] filters = {new QFilter("attfileboid", "=", attFileBoId), new QFilter("qttypeid", "in", qtTypeIds),
            new QFilter("genstartdate", "=", dateRange.getStartDate()), filter};
        List<DynamicObject> lines = Arrays.asList(LINE_DAO.query(properties, filters));
        return lines.subList(0, Math.min(limit, lines.size()));
    }
}
