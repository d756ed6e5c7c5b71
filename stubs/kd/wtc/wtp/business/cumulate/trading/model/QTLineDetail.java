// Stand-in for kd.wtc.wtp.
package kd.wtc.wtp.business.cumulate.trading.model;

import java.math.*;
import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;

public class QTLineDetail extends QTLineDetailComponent {
    public DynamicObject toDynamicObject() { return row; }
    public Long getId() { return (Long) row.get("id"); }
    public void setId(long id) { row.set("id", id); }
    public void setOrgId(Long orgId) { row.set("orgid", orgId); }
    public void setAttFileVid(Long attFileVid) { row.set("attfilevid", attFileVid); }
    public Date getUseStartDate() { return (Date) row.get("usestartdate"); }
    public void setUseStartDate(Date useStartDate) { row.set("usestartdate", useStartDate); }
    public void setSource(String source) { row.set("source", source); }
    public void setGenValue(BigDecimal genValue) { row.set("genvalue", genValue); }
    public BigDecimal getOwnValue() { return (BigDecimal) row.get("ownvalue"); }
    public void setOwnValue(BigDecimal ownValue) { row.set("ownvalue", ownValue); }
    public BigDecimal getUsableValue() { return (BigDecimal) row.get("usablevalue"); }
    public void setUsableValue(BigDecimal usableValue) { row.set("usablevalue", usableValue); }
    public void setOwnValueId(long ownValueId) { row.set("ownvalueid", ownValueId); }
    public void setUsableValueId(long usableValueId) { row.set("usablevalueid", usableValueId); }
    public void setDpConvert(boolean dpConvert) { row.set("isdpconvert", dpConvert); }
}
