// Stand-in for kd.bos: a list form's (a picker's) parameter, with the rows that it lists.
package kd.bos.list;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = false)
public class ListShowParameter extends kd.bos.form.FormShowParameter {
    private Long useOrgId;
    private kd.bos.dataentity.entity.DynamicObject[] rows;
}
