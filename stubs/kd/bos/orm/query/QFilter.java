// Stand-in for kd.bos: a row filter with "=" or "in" on a (dotted) property.
package kd.bos.orm.query;

import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }
    public boolean test(DynamicObject row) {
        Object rowValue = row.get(property);
        return "in".equals(cp) ? ((Collection<?>) value).contains(rowValue) : Objects.equals(rowValue, value);
    }
}
