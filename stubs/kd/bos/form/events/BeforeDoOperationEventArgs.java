// Stand-in for kd.bos.
package kd.bos.form.events;

@lombok.Data
public class BeforeDoOperationEventArgs {
    private final Object source;
    private boolean cancel;
}
