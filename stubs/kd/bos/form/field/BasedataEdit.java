// Stand-in for kd.bos: a basedata field's control; click() is the user opening its picker.
package kd.bos.form.field;

import java.util.*;
import kd.bos.form.field.events.*;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class BasedataEdit {
    private final String key;
    private final String entity;
    private final List<BeforeF7SelectListener> listeners = new ArrayList<>();
    public BasedataEdit(String key, String entity) { this.key = key; this.entity = entity; }
    public void addBeforeF7SelectListener(BeforeF7SelectListener listener) { listeners.add(listener); }
    /** The returned parameter lists the rows that pass the listeners' filters. */
    public ListShowParameter click() {
        ListShowParameter parameter = new ListShowParameter();
        BeforeF7SelectEvent event = new BeforeF7SelectEvent(() -> key, parameter);
        listeners.forEach(listener -> listener.beforeF7Select(event));
        parameter.setRows(new HRBaseServiceHelper(entity).query("id", event.getCustomQFilters().toArray(new QFilter[0])));
        return parameter;
    }
}
