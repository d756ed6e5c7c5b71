/*
 * Builds the vertical records (wtte_quotadetail) of a quota line's own and usable values.
 */
package kd.wtc.wtte.business.utils;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetail;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;

/**
 * The two public builders differ only in the valuetype tag and in which line value they copy; the
 * records they return are not saved here.
 */
public class QTImportUtils {
    public static DynamicObject genOwnValueVerticalDetail(QTLineDetail line, QTLineDetailComponent component) {
        return genVerticalDetail(line, component, "ownvalue", line.getOwnValue());
    }

    public static DynamicObject genUsableValueVerticalDetail(QTLineDetail line, QTLineDetailComponent component) {
        return genVerticalDetail(line, component, "usablevalue", line.getUsableValue());
    }

    private static DynamicObject genVerticalDetail(QTLineDetail line, QTLineDetailComponent component, String valueType,
        BigDecimal value) {
        DynamicObject detail = new DynamicObject();
        // A fresh id for each call keeps one line's own and usable records apart; the test matches
        // the line's ownvalueid and usablevalueid against them.
        detail.set("id", DB.genGlobalLongId());
        detail.set("lineid", line.getId());
        detail.set("valuetype", valueType);
        detail.set("value", value);
        detail.set("qttypeid", line.getQtTypeId());
        detail.set("attfileboid", line.getAttFileBoId());
        // Only the person comes from the component; the ids, the type and all four dates come from
        // the line.
        detail.set("attpersonid", component.getAttPersonId());
        detail.set("genstartdate", line.getGenStartDate());
        detail.set("genenddate", line.getGenEndDate());
        detail.set("usestartdate", line.getUseStartDate());
        detail.set("useenddate", line.getUseEndDate());
        return detail;
    }
}
