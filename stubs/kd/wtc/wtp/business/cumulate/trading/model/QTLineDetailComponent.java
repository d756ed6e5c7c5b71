// Stand-in for kd.wtc.wtp: a quota line's generation cycle part; values are kept as the row that a line is saved as.
package kd.wtc.wtp.business.cumulate.trading.model;

import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;

public class QTLineDetailComponent {
    protected final DynamicObject row = new DynamicObject();
    public Long getAttPersonId() { return (Long) row.get("attpersonid"); }
    public void setAttPersonId(Long attPersonId) { row.set("attpersonid", attPersonId); }
    public Long getAttFileBoId() { return (Long) row.get("attfileboid"); }
    public void setAttFileBoId(Long attFileBoId) { row.set("attfileboid", attFileBoId); }
    public Long getQtTypeId() { return (Long) row.get("qttypeid"); }
    public void setQtTypeId(Long qtTypeId) { row.set("qttypeid", qtTypeId); }
    public Long getpCycleId() { return (Long) row.get("pcycleid"); }
    public void setpCycleId(Long pCycleId) { row.set("pcycleid", pCycleId); }
    public Integer getPeriodNum() { return (Integer) row.get("periodnum"); }
    public void setPeriodNum(Integer periodNum) { row.set("periodnum", periodNum); }
    public Date getGenStartDate() { return (Date) row.get("genstartdate"); }
    public void setGenStartDate(Date genStartDate) { row.set("genstartdate", genStartDate); }
    public Date getGenEndDate() { return (Date) row.get("genenddate"); }
    public void setGenEndDate(Date genEndDate) { row.set("genenddate", genEndDate); }
    public Date getUseEndDate() { return (Date) row.get("useenddate"); }
    public void setUseEndDate(Date useEndDate) { row.set("useenddate", useEndDate); }
}
