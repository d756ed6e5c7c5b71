// Stand-in for kd.bos.
package kd.bos.form;

import java.util.*;
import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {
    <T> T getControl(String key);
    IDataModel getModel();
    FormShowParameter getFormShowParameter();
    IFormView getParentView();
    Map<String, String> getPageCache();
    void sendFormAction(IFormView view);
    void close();
    void updateView();
    void showErrorNotification(String message);
    void showSuccessNotification(String message);
    void showTipNotification(String message);
    void showConfirm(String message, MessageBoxOptions options, ConfirmCallBackListener listener);
}
