/*
 * Backs a dialog that adds one manually entered quota line for an attendance file and quota type.
 * When the qtadd operation starts, it checks the org, the file's status and tag, and the quantity.
 * It then looks up the generation cycle component for the chosen start date and saves the line
 * with its two vertical detail records. On success it refreshes the parent list and closes. F7
 * listeners narrow the quota type, org and file pickers, and changing the org asks for
 * confirmation, then either clears the dependent fields or restores the old org through the page
 * cache.
 */
package kd.wtc.wtte.formplugin.web.qtcal;

import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.IFormView;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.BillList;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDynamicFormBasePlugin;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.enums.file.AttStatusEnum;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtp.business.cumulate.trading.DateRange;
import kd.wtc.wtp.business.cumulate.trading.QTLineDetailDBService;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetail;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;
import kd.wtc.wtte.business.quota.QuotaImportHelper;
import kd.wtc.wtte.business.quota.QuotaKDStringHelper;
import kd.wtc.wtte.business.utils.QTImportUtils;
import kd.wtc.wtte.business.utils.QTViewHelper;
import kd.wtc.wtte.common.constants.AttSettleKDString;

/**
 * description: 定额账户新增页面
 */
public class QTAddPlugin extends HRDynamicFormBasePlugin implements BeforeF7SelectListener {
    private static final Log log = LogFactory.getLog(QTAddPlugin.class);
    /**
     * Saves the own-value and usable-value vertical records that a new line refers to by id.
     */
    private static final HRBaseServiceHelper verticalDetailDao = new HRBaseServiceHelper("wtte_quotadetail");

    /**
     * Reads wtbd_attendtag so checkValue can find the tags whose attendance status is stopped.
     */
    private static final HRBaseServiceHelper hrBaseServiceHelper =
        new HRBaseServiceHelper("wtbd_attendtag");

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        //定额类型选择事件监听
        BasedataEdit qttype = getView().getControl("qttype");
        // Each control is checked first because the form may not contain it; the single listener
        // then branches on property name in beforeF7Select.
        if (!HRObjectUtils.isEmpty(qttype)){
            qttype.addBeforeF7SelectListener(this);
        }
        BasedataEdit org = getView().getControl("org");
        if (!HRObjectUtils.isEmpty(org)){
            org.addBeforeF7SelectListener(this);
        }
        BasedataEdit attfilebo = getView().getControl("attfilebo");
        if (!HRObjectUtils.isEmpty(attfilebo)){
            attfilebo.addBeforeF7SelectListener(this);
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        // A caller may pass the org as a custom parameter so the dialog opens with it preset;
        // without one the org stays empty and qtadd cancels until one is picked.
        if (getView().getFormShowParameter().getCustomParam("org") != null) {
            getView().getModel().setValue("org", getView().getFormShowParameter().getCustomParam("org"));
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        String operateKey = ((FormOperate)args.getSource()).getOperateKey();
        // All checks and the actual saving happen here, before the operation runs; cancelling
        // stops it, so afterDoOperation neither refreshes nor closes.
        if ("qtadd".equals(operateKey)) {
            // A missing org cancels the operation without any message.
            if (getModel().getValue("org") == null) {
                args.setCancel(true);
                return;
            }
            if (!checkValue()){
                args.setCancel(true);
                return;
            }
            // genData writes the records; a non-null return is the user-facing reason why nothing
            // was written.
            String tips = genData();
            if (tips != null) {
                getView().showErrorNotification(tips);
                args.setCancel(true);
            }
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        OperationResult operationResult = afterDoOperationEventArgs.getOperationResult();
        String operateKey = afterDoOperationEventArgs.getOperateKey();
        // Only a successful qtadd refreshes the parent list and closes the dialog, so after a
        // failure the user can correct the input and retry.
        if ("qtadd".equals(operateKey) && operationResult.isSuccess()) {
            refreshParentView();
            getView().close();
        }
    }

    private void refreshParentView() {
        IFormView parentView = getView().getParentView();
        if (parentView != null) {
            // Only a parent holding the billlistap list is refreshed, and sendFormAction pushes
            // that refresh to the parent's client.
            BillList billlistap = parentView.getControl("billlistap");
            if (billlistap != null) {
                billlistap.refresh();
                getView().sendFormAction(parentView);
            }
        }
    }

    /**
     * Returns null after saving, or an error message with nothing written. The attfilebo id is the
     * file version, and the org comes from the file rather than from the form's org field.
     */
    private String genLineDetailRealTime() {
        IDataModel model = getView().getModel();
        Long attFileVId = (Long) ((DynamicObject)model.getValue("attfilebo")).get("id");
        Long orgId = (Long) ((DynamicObject)model.getValue("attfilebo")).get("org.id");
        Date useStartDate = (Date) getModel().getValue("usestartdate");
        Date genStartDate = (Date) model.getValue("genstartdate");
        BigDecimal qtValue = (BigDecimal) getModel().getValue("qtvalue");
        // msGet may also throw, which aborts the operation with its own message.
        QTLineDetailComponent component = msGet();
        String qtTypeName = "";
        DynamicObject qtDy = (DynamicObject) model.getValue("qttype");
        boolean isDpConvert = (boolean) getModel().getValue("isdpconvert");
        if (qtDy != null) {
            qtTypeName = qtDy.getString("name");
        }
        // A missing component and an unusable one give the same message, naming the chosen quota
        // type, or an empty name when none is set.
        if (component == null) {
            return ResManager.loadKDString("“{0}”的开始日期未命中有效的生成周期，请至【定额生成配置】查询【生成周期】后再试。",
                "QTAddPlugin_2", "wtc-wtte-formplugin", new Object[] {qtTypeName});
        } else if (!QuotaImportHelper.isUsableComponent(component)) {
            return ResManager.loadKDString("“{0}”的开始日期未命中有效的生成周期，请至【定额生成配置】查询【生成周期】后再试。",
                "QTAddPlugin_2", "wtc-wtte-formplugin", new Object[] {qtTypeName});
        }
        Date useEndDate = component.getUseEndDate();
        // The use end comes from the cycle, not from the form, so a use start after it is
        // rejected; equal dates pass because before() is strict.
        if(useEndDate.before(useStartDate)){
            return ResManager.loadKDString("使用开始日期{0}不能晚于使用结束日期{1}。","QTAddPlugin_5","wtc-wtte-formplugin",
                    WTCDateUtils.date2Str(useStartDate, "yyyy-MM-dd"),
                    WTCDateUtils.date2Str(useEndDate, "yyyy-MM-dd"));
        }
        // The line gets a new global id, and its gen, own and usable values all start at the
        // entered quantity, so 8 gives 8, 8 and 8. Start dates are cut to midnight and end dates
        // pushed to the last moment of their day, so whole days are covered.
        QTLineDetail lineDetail = new QTLineDetail();
        lineDetail.setId(DB.genGlobalLongId());
        lineDetail.setOrgId(orgId);
        lineDetail.setAttFileBoId(component.getAttFileBoId());
        lineDetail.setAttFileVid(attFileVId);
        lineDetail.setQtTypeId(component.getQtTypeId());
        lineDetail.setpCycleId(component.getpCycleId());
        lineDetail.setPeriodNum(component.getPeriodNum());
        lineDetail.setGenStartDate(WTCDateUtils.getZeroDate(genStartDate));
        lineDetail.setGenEndDate(WTCDateUtils.getDayLastDate(component.getGenEndDate()));
        lineDetail.setUseStartDate(WTCDateUtils.getZeroDate(useStartDate));
        lineDetail.setUseEndDate(WTCDateUtils.getDayLastDate(component.getUseEndDate()));
        lineDetail.setSource("DT-002");
        lineDetail.setGenValue(qtValue);
        lineDetail.setOwnValue(qtValue);
        lineDetail.setUsableValue(qtValue);
        // Each vertical record is built from the line and its id is stored on the line, so both
        // records must exist before the line itself is saved.
        DynamicObject ovVerticalDetail = QTImportUtils.genOwnValueVerticalDetail(lineDetail, component);
        lineDetail.setOwnValueId(ovVerticalDetail.getLong("id"));
        DynamicObject uvVerticalDetail = QTImportUtils.genUsableValueVerticalDetail(lineDetail, component);
        lineDetail.setUsableValueId(uvVerticalDetail.getLong("id"));
        lineDetail.setDpConvert(isDpConvert);
        // The vertical records are saved before the line that refers to them.
        verticalDetailDao.save(new DynamicObject[] {ovVerticalDetail, uvVerticalDetail});
        QTLineDetailDBService.saveLineDetail(lineDetail);
        // The dialog closes after success, so the success message is shown on the parent view.
        IFormView parentView = getView().getParentView();
        if (parentView != null) {
            parentView.showSuccessNotification(ResManager.loadKDString("新增成功。", "QTAddPlugin_3", "wtc-wtte-formplugin", new Object[0]));
        }
        return null;
    }

    /**
     * Looks up the generation cycle component for the chosen file, person, quota type and gen
     * start date. Only the first returned component is used, and an empty result gives null. Any
     * failure is logged and turned into a business exception carrying a service-interrupted
     * message.
     */
    private QTLineDetailComponent msGet() {
        IDataModel model = getView().getModel();
        Long attFileBoId = (Long) ((DynamicObject)model.getValue("attfilebo")).get("boid");
        Long personId = (Long) ((DynamicObject)model.getValue("attfilebo")).get("attperson.id");
        Long qtTypeId = (Long) ((DynamicObject)model.getValue("qttype")).getPkValue();
        Date genStartDate = (Date) model.getValue("genstartdate");
        try {
            QTLineDetailComponent arg = new QTLineDetailComponent();
            arg.setAttPersonId(personId);
            arg.setAttFileBoId(attFileBoId);
            arg.setQtTypeId(qtTypeId);
            arg.setGenStartDate(genStartDate);
            List<QTLineDetailComponent> comList = QuotaImportHelper.queryLineDetailComponent(Collections.singletonList(arg));
            return comList.stream().findFirst().orElse(null);
        } catch (Exception exp) {
            log.error("call qt real time gen service fail:", exp);
            throw new KDBizException(ResManager.loadKDString("定额核算服务中断，请联系运维人员或稍后再试。", "QTAddPlugin_8",
                "wtc-wtte-formplugin", new Object[0]));
        }
    }

    /**
     * Wraps the real-time generation; its return value is that of genLineDetailRealTime.
     */
    private String genData() {
        return genLineDetailRealTime();
    }

    /**
     * Loads the line details of the chosen file and quota type on the gen start date whose source
     * is DT-000, returning the first one or null.
     */
    private DynamicObject getLineData() {
        IDataModel model = getView().getModel();
        Long attFileBoId = (Long) ((DynamicObject)model.getValue("attfilebo")).get("boid");
        List<Long> qtTypeId = Collections.singletonList((Long) ((DynamicObject)model.getValue("qttype")).getPkValue());
        DateRange dateRange = DateRange.singleDay((Date) model.getValue("genstartdate"));
        QFilter qFilter = new QFilter("source", "=", "DT-000");
        List<DynamicObject> dynamicObjects = QTLineDetailDBService.loadLineDetailDyn(null, attFileBoId.longValue(), qtTypeId, dateRange, 1, qFilter);
        if (dynamicObjects.isEmpty()) {
            return null;
        }
        return dynamicObjects.get(0);
    }

    /**
     * Shows a tip and returns false on the first rule broken: a current file version with usable
     * status -1 (reported with the discard message), a file tag whose attendance status is
     * stopped, or an empty or zero quantity. Expects attfilebo to be set.
     */
    public boolean checkValue() {
        Object value = getModel().getValue("qtvalue");
        DynamicObject attfileDy = (DynamicObject) getModel().getValue("attfilebo");
        //判断如果数据状态改为废弃，则不允许新增
        AttFileQueryParam attFileQueryParam = new AttFileQueryParam();
        // The authority check is off and the attendance status is left open, so only boid, the
        // current version and the usable status narrow this query.
        attFileQueryParam.setProperties("id,number,usablestatus");
        attFileQueryParam.setAuthCheck(Boolean.FALSE);
        attFileQueryParam.setBeCurrent(Boolean.TRUE);
        attFileQueryParam.setAttStatus(null);
        attFileQueryParam.setBoId(attfileDy.getLong("boid"));
        Set<String> usableStatus = Sets.newHashSetWithExpectedSize(2);
        usableStatus.add("-1");
        attFileQueryParam.setUsableStatus(usableStatus);
        List<DynamicObject> attFileBoDyList = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);
        if (WTCCollections.isNotEmpty(attFileBoDyList)) {
            getView().showTipNotification(QuotaKDStringHelper.errorAttFileDiscard(attfileDy.getString("number")));
            return false;
        }
        //非在职考勤档案不允许新增定额。
        DynamicObject[] tagArr =
            hrBaseServiceHelper.query("id", new QFilter[] {new QFilter("attendstatus", "=", AttStatusEnum.ATT_STOP.getCode())});
        Set<Long> stopTagSet = Arrays.stream(tagArr).map(dd -> dd.getLong("id")).collect(Collectors.toSet());
        Long attTagId = attfileDy.getLong("atttag.id");
        if (stopTagSet.contains(attTagId)) {
            getView().showTipNotification(QuotaKDStringHelper.errorAttFileTag(attfileDy.getString("name"), attfileDy.getString("number")));
            return false;
        }
        if (value == null) {
            getView().showTipNotification(ResManager.loadKDString("新增定额明细时【定额数量】不可为0或空，请调整。",
                "QTAddPlugin_4", "wtc-wtte-formplugin", new Object[0]));
            return false;
        }
        BigDecimal qtvalue = (BigDecimal) value;
        // compareTo ignores scale, so 0.00 is also rejected as zero, which equals would not do.
        if (qtvalue.compareTo(BigDecimal.ZERO) == 0){
            getView().showTipNotification(ResManager.loadKDString("新增定额明细时【定额数量】不可为0或空，请调整。",
                    "QTAddPlugin_4", "wtc-wtte-formplugin", new Object[0]));
            return false;
        }
        return true;
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        String propName = beforeF7SelectEvent.getProperty().getName();
        // Quota types are listed with the chosen org as use org; with no org picked, no use org is
        // set.
        if ("qttype".equals(propName)) {
            ListShowParameter listShowParameter = (ListShowParameter) beforeF7SelectEvent.getFormShowParameter();
            Object org = getModel().getValue("org");
            if (org != null) {
                listShowParameter.setUseOrgId(((DynamicObject) org).getLong("id"));
            }
        } else if ("org".equals(propName)) {
            // Without all-org permission for wtp_qtlinedetail in the wtte app, only the orgs the
            // user may access are offered.
            HasPermOrgResult allPermOrgs = WTCBizDataPermissionServiceImpl.getInstance()
                .getAllPermOrgs("wtte", "wtp_qtlinedetail");
            if (!allPermOrgs.hasAllOrgPerm()) {
                List<Long> hasPermOrgs = allPermOrgs.getHasPermOrgs();
                QFilter orgFilter = new QFilter("id", "in", hasPermOrgs);
                beforeF7SelectEvent.addCustomQFilter(orgFilter);
            }
        } else if ("attfilebo".equals(propName)) {
            // The file picker gets the view authority filter when there is one, plus the
            // authorized file tree.
            QFilter authQFilter = QTViewHelper.getF7ViewAuthQFilter("attfileid");
            if (authQFilter != null) {
                beforeF7SelectEvent.addCustomQFilter(authQFilter);
            }
            ListShowParameter listShowParameter = (ListShowParameter) beforeF7SelectEvent.getFormShowParameter();
            QTViewHelper.setAuthAttFileTree(listShowParameter);
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs args) {
        super.propertyChanged(args);
        String name = args.getProperty().getName();
        if ("org".equals(name)) {
            // erfile marks that confirmCallBack is putting the old org back; that one change is
            // consumed here without asking again.
            if (HRStringUtils.isNotEmpty(getPageCache().get("erfile"))) {
                getPageCache().remove("erfile");
                return;
            }
            // The confirm box does not wait for an answer, so the old org id is cached now for a
            // possible restore.
            this.getView().showConfirm(AttSettleKDString.getChangeOrgTips(), MessageBoxOptions.OKCancel, new ConfirmCallBackListener("org"));
            Object oldValue = args.getChangeSet()[0].getOldValue();
            if (oldValue != null) {
                getPageCache().put("oldValue", String.valueOf(((DynamicObject) oldValue).getPkValue()));
            }
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent event) {
        super.confirmCallBack(event);
        String callBackId = event.getCallBackId();
        if ("org".equals(callBackId)) {
            // Yes keeps the new org and clears the fields that depended on the old one.
            if (event.getResult() == MessageBoxResult.Yes) {
                clearData();
            } else {
                // Setting erfile before the restore stops propertyChanged from asking again.
                getPageCache().put("erfile", "true");
                getModel().setValue("org", getPageCache().get("oldValue"));
            }
        }
    }

    /**
     * Clears the org-dependent inputs and redraws the view; the org itself is kept.
     */
    private void clearData(){
        getModel().setValue("qttype", null);
        getModel().setValue("attfilebo", null);
        getModel().setValue("qtvalue", null);
        getModel().setValue("genstartdate", null);
        getModel().setValue("usestartdate", null);
        getView().updateView();
    }
}
