// Stand-in for kd.bos.
package kd.bos.list;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

@lombok.Getter
public class BillList {
    private final String entity;
    private DynamicObject[] rows;
    public BillList(String entity) {
        this.entity = entity;
        refresh();
    }
    public void refresh() { rows = new HRBaseServiceHelper(entity).query("id", new QFilter[0]); }
}
