// Stand-in for kd.bos.
package kd.bos.form.events;

@lombok.Value
public class MessageBoxClosedEvent {
    String callBackId;
    kd.bos.form.MessageBoxResult result;
}
