// Stand-in for kd.bos.
package kd.bos.form.operate;

@lombok.Value
public class FormOperate {
    String operateKey;
}
