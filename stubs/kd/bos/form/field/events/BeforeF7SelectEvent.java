// Stand-in for kd.bos.
package kd.bos.form.field.events;

import java.util.*;
import kd.bos.orm.query.QFilter;

@lombok.Data
public class BeforeF7SelectEvent {
    private final kd.bos.dataentity.metadata.IDataEntityProperty property;
    private final kd.bos.form.FormShowParameter formShowParameter;
    private final List<QFilter> customQFilters = new ArrayList<>();
    public void addCustomQFilter(QFilter filter) { customQFilters.add(filter); }
}
