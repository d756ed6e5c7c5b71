/*
 * Finds the quota generation cycle that a manually added quota line falls into.
 */
package kd.wtc.wtte.business.quota;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;

public class QuotaImportHelper {
    // Quota generation cycles: qttype, startdate, enddate, useenddate and periodnum.
    private static final HRBaseServiceHelper cycleDao = new HRBaseServiceHelper("wtte_quotagencycle");

    /**
     * For each argument, the cycle of its quota type that holds its gen start date; none gives no component.
     */
    public static List<QTLineDetailComponent> queryLineDetailComponent(List<QTLineDetailComponent> args) {
        // Produces one component for each argument that finds a cycle, in argument order. An
        // argument with no cycle adds nothing, so the result can be shorter than args and its
        // indexes need not match.
        List<QTLineDetailComponent> components = new ArrayList<>();
        for (QTLineDetailComponent arg : args) {
            QFilter byQtType = new QFilter("qttype.id", "=", arg.getQtTypeId());
            // The query filters only on quota type; the date test runs on each cycle it returns.
            for (DynamicObject cycle : cycleDao.query("id,startdate,enddate,useenddate,periodnum", new QFilter[] {byQtType})) {
                Date endDate = (Date) cycle.get("enddate");
                // Both ends are inclusive: 2026-03-01 lies within 2026-01-01 to 2026-12-31, while
                // 2025-12-31 matches nothing. A null start or end date makes before or after throw
                // NullPointerException.
                if (!arg.getGenStartDate().before((Date) cycle.get("startdate")) && !arg.getGenStartDate().after(endDate)) {
                    QTLineDetailComponent component = new QTLineDetailComponent();
                    component.setAttPersonId(arg.getAttPersonId());
                    component.setAttFileBoId(arg.getAttFileBoId());
                    component.setQtTypeId(arg.getQtTypeId());
                    // The cycle id must be a Long and periodnum an Integer, or these casts throw
                    // ClassCastException.
                    component.setpCycleId((Long) cycle.getPkValue());
                    component.setPeriodNum((Integer) cycle.get("periodnum"));
                    component.setGenEndDate(endDate);
                    component.setUseEndDate((Date) cycle.get("useenddate"));
                    components.add(component);
                    // If cycles overlap, the first match in query order wins.
                    break;
                }
            }
        }
        return components;
    }

    /**
     * True only when the cycle id, gen end date and use end date are all set; a cycle saved
     * without useenddate fails here.
     */
    public static boolean isUsableComponent(QTLineDetailComponent component) {
        return component.getpCycleId() != null && component.getGenEndDate() != null && component.getUseEndDate() != null;
    }
}
