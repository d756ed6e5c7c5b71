/*
 * The host's part: seeds the stand-in store, opens the quota line list and from it the add-quota
 * dialog with custom param org, sets the fields, clicks qtadd and prints what happened.
 * Args: org file qttype genstartdate usestartdate [quantity], dates as yyyy-MM-dd.
 */
package kd.wtc.wtte.example;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.*;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.*;
import kd.bos.list.BillList;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;
import kd.wtc.wtbs.common.enums.file.AttStatusEnum;

public class QuotaAddExample {
    public static void main(String[] args) throws Exception {
        // seed has to run before the list opens, because the list reads its rows from the store
        // when it is created.
        seed();
        FormView list = FormView.open("wtte_quotalinelist", new FormShowParameter(), null);
        FormView dialog = addQuota(list, args);
        // A refused qtadd leaves the dialog open with its notice; a successful one closes it, and
        // the success notice is expected on the list rather than on the dialog.
        System.out.println("dialog closed " + dialog.isClosed() + dialog.getNotifications() + ", list" + list.getNotifications());
        Arrays.stream(((BillList) list.getControl("billlistap")).getRows()).forEach(System.out::println);
    }

    /**
     * clearAll empties every entity, so repeated calls start from the same rows; null orgs give
     * full org permission, which the picker test relies on before it narrows access to org 2.
     */
    public static void seed() throws Exception {
        HRBaseServiceHelper.clearAll();
        WTCBizDataPermissionServiceImpl.getInstance().restrictOrgs("wtte", "wtp_qtlinedetail", null);
        DynamicObject working = row("wtbd_attendtag", 40, "Working").set("attendstatus", "1");
        row("wtbd_attendtag", 41, "Left").set("attendstatus", AttStatusEnum.ATT_STOP.getCode());
        for (long org = 1; org <= 2; org++) {
            // Org 1 gives file id 20, boid 21, number F1 and person 31; org 2 gives 22, 23, F2 and
            // 32.
            row("wtp_attfile", 18 + 2 * org, "File " + org).set("boid", 19 + 2 * org).set("number", "F" + org)
                .set("org", row("bos_org", org, "Org " + org)).set("attperson", new DynamicObject().set("id", 30 + org))
                .set("atttag", working).set("iscurrentversion", true).set("usablestatus", "1");
        }
        // Cycle 50 for quota type 10 generates over 2026 and is usable until 2027-03-31, so a gen
        // start of 2026-03-01 falls inside it.
        row("wtte_quotagencycle", 50, "2026").set("qttype", row("wtp_qttype", 10, "Annual leave")).set("periodnum", 1)
            .set("startdate", date("2026-01-01")).set("enddate", date("2026-12-31")).set("useenddate", date("2027-03-31"));
    }

    /**
     * The saved object itself is returned, so set calls chained after the save still change the
     * stored row.
     */
    private static DynamicObject row(String entity, long id, String name) {
        DynamicObject row = new DynamicObject().set("id", id).set("name", name);
        new HRBaseServiceHelper(entity).save(new DynamicObject[] {row});
        return row;
    }

    public static FormView openAddDialog(FormView list, String org) throws Exception {
        FormShowParameter parameter = new FormShowParameter();
        // Empty text gives a null org; text that is not a number throws NumberFormatException.
        parameter.setCustomParam("org", org.isEmpty() ? null : Long.valueOf(org));
        return FormView.open("wtte_quotaadd", parameter, list);
    }

    /**
     * Fewer than five args throws ArrayIndexOutOfBoundsException; the file and the quota type are
     * passed as pks. Each setValue runs the dialog's change handling, because the dialog has
     * already finished opening.
     */
    public static FormView addQuota(FormView list, String... args) throws Exception {
        FormView dialog = openAddDialog(list, args[0]);
        dialog.setValue("attfilebo", args[1]);
        dialog.setValue("qttype", args[2]);
        dialog.setValue("genstartdate", date(args[3]));
        dialog.setValue("usestartdate", date(args[4]));
        // Without a sixth arg the quantity is null, which qtadd is expected to refuse.
        dialog.setValue("qtvalue", args.length > 5 ? new BigDecimal(args[5]) : null);
        dialog.invokeOperation("qtadd");
        return dialog;
    }

    private static Date date(String text) throws Exception { return new SimpleDateFormat("yyyy-MM-dd").parse(text); }
}
