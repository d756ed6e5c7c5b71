// Stand-in for kd.bos.
package kd.bos.list;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;

public class ListShowParameter extends FormShowParameter {
    private Long useOrgId;
    private DynamicObject[] rows;
    public Long getUseOrgId() { return useOrgId; }
    public void setUseOrgId(Long useOrgId) { this.useOrgId = useOrgId; }
    public DynamicObject[] getRows() { return rows; }
    public void setRows(DynamicObject[] rows) { this.rows = rows; }
}
