// Stand-in for kd.hr.hbp.
package kd.hr.hbp.formplugin.web;

import java.util.*;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.IFormView;
import kd.bos.form.events.*;

public class HRDynamicFormBasePlugin {
    private IFormView view;
    public void setView(IFormView view) { this.view = view; }
    public IFormView getView() { return view; }
    public IDataModel getModel() { return view.getModel(); }
    public Map<String, String> getPageCache() { return view.getPageCache(); }
    public void preOpenForm(PreOpenFormEventArgs args) { }
    public void registerListener(EventObject e) { }
    public void afterCreateNewData(EventObject e) { }
    public void beforeDoOperation(BeforeDoOperationEventArgs args) { }
    public void afterDoOperation(AfterDoOperationEventArgs args) { }
    public void propertyChanged(PropertyChangedArgs args) { }
    public void confirmCallBack(MessageBoxClosedEvent event) { }
}
