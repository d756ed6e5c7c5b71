// Stand-in for kd.bos.
package kd.bos.entity.datamodel.events;

@lombok.Value
public class PropertyChangedArgs {
    kd.bos.dataentity.metadata.IDataEntityProperty property;
    ChangeData[] changeSet;
}
