// Stand-in for kd.bos.
package kd.bos.form.field.events;

import java.util.*;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.form.FormShowParameter;
import kd.bos.orm.query.QFilter;

public class BeforeF7SelectEvent {
    private final IDataEntityProperty property;
    private final FormShowParameter formShowParameter;
    private final List<QFilter> customQFilters = new ArrayList<>();
    public BeforeF7SelectEvent(IDataEntityProperty property, FormShowParameter formShowParameter) {
        this.property = property;
        this.formShowParameter = formShowParameter;
    }
    public IDataEntityProperty getProperty() { return property; }
    public FormShowParameter getFormShowParameter() { return formShowParameter; }
    public void addCustomQFilter(QFilter filter) { customQFilters.add(filter); }
    public List<QFilter> getCustomQFilters() { return customQFilters; }
}
