// Stand-in for kd.bos.
package kd.bos.form;

@lombok.Value
public class ConfirmCallBackListener {
    String callBackId;
}
