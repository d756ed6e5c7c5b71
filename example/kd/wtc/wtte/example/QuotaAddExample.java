/*
 * Does the host's part for the add-quota dialog: seeds the stand-in store, opens the quota line
 * list, opens the dialog from it with custom param org, sets its fields, clicks qtadd and prints
 * what happened. Args: org file qttype genstartdate usestartdate [quantity], dates as yyyy-MM-dd.
 */
package kd.wtc.wtte.example;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.list.BillList;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;
import kd.wtc.wtbs.common.enums.file.AttStatusEnum;

public class QuotaAddExample {
    public static void main(String[] args) throws Exception {
        seed();
        FormView list = FormView.open("wtte_quotalinelist", new FormShowParameter(), null);
        FormView dialog = addQuota(list, args);
        System.out.println("dialog " + (dialog.isClosed() ? "closed" : "open") + ": " + dialog.getNotifications());
        System.out.println("list: " + list.getNotifications());
        for (DynamicObject line : ((BillList) list.getControl("billlistap")).getRows()) {
            System.out.println(line);
        }
    }

    public static void seed() throws Exception {
        HRBaseServiceHelper.clearAll();
        WTCBizDataPermissionServiceImpl.getInstance().restrictOrgs("wtte", "wtp_qtlinedetail", null);
        DynamicObject working = row("wtbd_attendtag", 40L, "Working").set("attendstatus", "1");
        row("wtbd_attendtag", 41L, "Left").set("attendstatus", AttStatusEnum.ATT_STOP.getCode());
        DynamicObject qtType = row("wtp_qttype", 10L, "Annual leave");
        for (long org = 1; org <= 2; org++) {
            row("wtp_attfile", 18L + 2 * org, "File " + org).set("boid", 19L + 2 * org).set("number", "F" + org)
                .set("org", row("bos_org", org, "Org " + org)).set("attperson", new DynamicObject().set("id", 30L + org))
                .set("atttag", working).set("iscurrentversion", true).set("usablestatus", "1");
        }
        row("wtte_quotagencycle", 50L, "2026").set("qttype", qtType).set("startdate", date("2026-01-01"))
            .set("enddate", date("2026-12-31")).set("useenddate", date("2027-03-31")).set("periodnum", 1);
    }

    private static DynamicObject row(String entity, long id, String name) {
        DynamicObject row = new DynamicObject().set("id", id).set("name", name);
        new HRBaseServiceHelper(entity).save(new DynamicObject[] {row});
        return row;
    }

    public static FormView openAddDialog(FormView list, String org) throws Exception {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setCustomParam("org", org.isEmpty() ? null : Long.valueOf(org));
        return FormView.open("wtte_quotaadd", parameter, list);
    }

    public static FormView addQuota(FormView list, String... args) throws Exception {
        FormView dialog = openAddDialog(list, args[0]);
        dialog.setValue("attfilebo", args[1]);
        dialog.setValue("qttype", args[2]);
        dialog.setValue("genstartdate", date(args[3]));
        dialog.setValue("usestartdate", date(args[4]));
        dialog.setValue("qtvalue", args.length > 5 ? new BigDecimal(args[5]) : null);
        dialog.invokeOperation("qtadd");
        return dialog;
    }

    private static Date date(String text) throws Exception { return new SimpleDateFormat("yyyy-MM-dd").parse(text); }
}
