// Stand-in for kd.bos.
package kd.bos.entity.datamodel.events;

@lombok.Value
public class ChangeData {
    Object oldValue;
}
