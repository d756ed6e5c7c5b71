// Stand-in for kd.bos: the host. It opens a form from its metadata (forms/<id>.properties: the
// plug-in classes and KEY=TYPE [entity | default] for each field and list), runs its plug-ins,
// model and controls, and lets a caller click operations and answer confirms.
package kd.bos.form;

import java.io.InputStream;
import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.*;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.form.events.*;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.BillList;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.formplugin.web.HRDynamicFormBasePlugin;

public class FormView implements IFormView, IDataModel {
    private final Properties metadata = new Properties();
    private final FormShowParameter formShowParameter;
    private final IFormView parentView;
    private final List<HRDynamicFormBasePlugin> plugins = new ArrayList<>();
    private final Map<String, Object> controls = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, String> pageCache = new HashMap<>();
    private final List<String> notifications = new ArrayList<>();
    private ConfirmCallBackListener confirmListener;
    private String confirmMessage;
    private boolean creating = true;
    private boolean closed;
    private FormView(FormShowParameter formShowParameter, IFormView parentView) {
        this.formShowParameter = formShowParameter;
        this.parentView = parentView;
    }
    public static FormView open(String formId, FormShowParameter parameter, IFormView parentView) throws Exception {
        FormView view = new FormView(parameter, parentView);
        try (InputStream in = FormView.class.getResourceAsStream("/forms/" + formId + ".properties")) {
            view.metadata.load(in);
        }
        for (String key : view.metadata.stringPropertyNames()) {
            String[] type = view.metadata.getProperty(key).split(" ");
            if ("list".equals(type[0])) {
                view.controls.put(key, new BillList(type[1]));
            } else if ("basedata".equals(type[0])) {
                view.controls.put(key, new BasedataEdit(key, type[1]));
            } else if ("boolean".equals(type[0])) {
                view.values.put(key, Boolean.valueOf(type[1]));
            }
        }
        for (String className : view.metadata.getProperty("plugins").split(",")) {
            HRDynamicFormBasePlugin plugin = (HRDynamicFormBasePlugin) Class.forName(className).newInstance();
            plugin.setView(view);
            view.plugins.add(plugin);
        }
        // This stub raises only these three opening events; the platform also raises others, such
        // as initialize and afterBindData, which plug-ins here never receive.
        view.plugins.forEach(plugin -> plugin.preOpenForm(new PreOpenFormEventArgs(parameter)));
        view.plugins.forEach(plugin -> plugin.registerListener(new EventObject(view)));
        view.plugins.forEach(plugin -> plugin.afterCreateNewData(new EventObject(view)));
        view.creating = false;
        return view;
    }
    /** Clicks a button that runs the operation; a business error is shown and cancels it. */
    public OperationResult invokeOperation(String operateKey) {
        BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(new FormOperate(operateKey));
        try {
            plugins.forEach(plugin -> plugin.beforeDoOperation(before));
        } catch (KDBizException e) {
            showErrorNotification(e.getMessage());
            before.setCancel(true);
        }
        OperationResult result = new OperationResult(!before.isCancel());
        if (result.isSuccess()) {
            plugins.forEach(plugin -> plugin.afterDoOperation(new AfterDoOperationEventArgs(operateKey, result)));
        }
        return result;
    }
    public void answerConfirm(MessageBoxResult answer) {
        MessageBoxClosedEvent event = new MessageBoxClosedEvent(confirmListener.getCallBackId(), answer);
        confirmListener = null;
        confirmMessage = null;
        plugins.forEach(plugin -> plugin.confirmCallBack(event));
    }
    public String getConfirmMessage() { return confirmMessage; }
    public List<String> getNotifications() { return notifications; }
    public boolean isClosed() { return closed; }
    public Object getValue(String key) { return values.get(key); }
    /** A basedata field also takes a row's pk, as a Long or a String. */
    public void setValue(String key, Object value) {
        String[] type = metadata.getProperty(key, "").split(" ");
        Object newValue = value;
        if ("basedata".equals(type[0]) && value != null && !(value instanceof DynamicObject)) {
            QFilter byId = new QFilter("id", "=", Long.valueOf(value.toString()));
            DynamicObject[] rows = new HRBaseServiceHelper(type[1]).query("id", new QFilter[] {byId});
            newValue = rows.length == 0 ? null : rows[0];
        }
        Object oldValue = values.put(key, newValue);
        if (!creating && !Objects.equals(oldValue, newValue)) {
            PropertyChangedArgs args = new PropertyChangedArgs(() -> key, new ChangeData[] {new ChangeData(oldValue)});
            plugins.forEach(plugin -> plugin.propertyChanged(args));
        }
    }
    @SuppressWarnings("unchecked")
    public <T> T getControl(String key) { return (T) controls.get(key); }
    public IDataModel getModel() { return this; }
    public FormShowParameter getFormShowParameter() { return formShowParameter; }
    public IFormView getParentView() { return parentView; }
    public Map<String, String> getPageCache() { return pageCache; }
    /**
     * sendFormAction and updateView do nothing in this stub, while the platform sends the view's
     * changes to the client.
     */
    public void sendFormAction(IFormView view) { }
    public void close() { closed = true; }
    public void updateView() { }
    public void showErrorNotification(String message) { notifications.add("error: " + message); }
    public void showSuccessNotification(String message) { notifications.add("success: " + message); }
    public void showTipNotification(String message) { notifications.add("tip: " + message); }
    public void showConfirm(String message, MessageBoxOptions options, ConfirmCallBackListener listener) {
        confirmMessage = message;
        confirmListener = listener;
    }
}
