// Stand-in for kd.wtc.wtbs: an attendance file query; each condition set to null stays open.
package kd.wtc.wtbs.common.model.attfile;

import java.util.*;
import kd.bos.orm.query.QFilter;

@lombok.Data
public class AttFileQueryParam {
    private final List<QFilter> filters = new ArrayList<>();
    private String properties;
    public void setAuthCheck(Boolean authCheck) { }
    public void setBeCurrent(Boolean beCurrent) { where("iscurrentversion", "=", beCurrent); }
    public void setAttStatus(String attStatus) { where("atttag.attendstatus", "=", attStatus); }
    public void setBoId(Long boId) { where("boid", "=", boId); }
    public void setUsableStatus(Set<String> usableStatus) { where("usablestatus", "in", usableStatus); }
    private void where(String property, String cp, Object value) {
        if (value != null) {
            filters.add(new QFilter(property, cp, value));
        }
    }
}
