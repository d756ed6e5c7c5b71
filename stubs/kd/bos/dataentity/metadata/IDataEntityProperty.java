// Stand-in for kd.bos.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {
    String getName();
}
