// Stand-in for kd.bos.
package kd.bos.form;

import java.util.*;
import kd.bos.bill.OperationStatus;

@lombok.Data
public class FormShowParameter {
    private final Map<String, Object> customParams = new HashMap<>();
    private OperationStatus status = OperationStatus.ADDNEW;
    public Object getCustomParam(String key) { return customParams.get(key); }
    public void setCustomParam(String key, Object value) { customParams.put(key, value); }
}
