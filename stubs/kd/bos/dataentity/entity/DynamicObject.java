// Stand-in for kd.bos: one row of an entity; get follows dotted paths such as "org.id".
package kd.bos.dataentity.entity;

import java.util.*;

public class DynamicObject {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public DynamicObject set(String name, Object value) {
        values.put(name, value);
        return this;
    }
    public Object get(String path) {
        Object value = this;
        for (String name : path.split("\\.")) {
            value = value instanceof DynamicObject ? ((DynamicObject) value).values.get(name) : null;
        }
        return value;
    }
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }
    public long getLong(String path) {
        Object value = get(path);
        return value == null ? 0L : ((Number) value).longValue();
    }
    public Object getPkValue() { return get("id"); }
    public String toString() { return values.toString(); }
}
