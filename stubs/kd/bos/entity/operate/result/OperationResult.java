// Stand-in for kd.bos.
package kd.bos.entity.operate.result;

@lombok.Value
public class OperationResult {
    boolean success;
}
