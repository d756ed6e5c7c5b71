// Stand-in for kd.bos.
package kd.bos.form.events;

@lombok.Value
public class AfterDoOperationEventArgs {
    String operateKey;
    kd.bos.entity.operate.result.OperationResult operationResult;
}
