// Stand-in for kd.hr.hbp: reads and saves one entity's rows in an in-memory store.
package kd.hr.hbp.business.servicehelper;

import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {
    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();
    private final String entity;
    public HRBaseServiceHelper(String entity) { this.entity = entity; }
    public static void clearAll() { STORE.clear(); }
    private List<DynamicObject> rows() { return STORE.computeIfAbsent(entity, key -> new ArrayList<>()); }
    public void save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            rows().removeIf(row -> Objects.equals(row.getPkValue(), object.getPkValue()));
            rows().add(object);
        }
    }
    /**
     * properties is ignored here and whole rows come back; the platform loads only the listed
     * properties.
     */
    public DynamicObject[] query(String properties, QFilter[] filters) {
        return rows().stream().filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row)))
            .toArray(DynamicObject[]::new);
    }
}
