/*
 * Drives the quota pages through the form host. Each test starts from QuotaAddExample.seed and a
 * freshly opened quota line list, then opens the add dialog under that list, sets fields, clicks
 * qtadd or a picker and answers confirms. Assertions read back notifications, the closed flag,
 * field values, picker rows and the rows saved in the in-memory store. Many checks fold several
 * outcomes into one string or list, so a single assertEquals covers them. The store is static and
 * shared, so seeding in @Before is what keeps the tests independent.
 */
package kd.wtc.wtte.formplugin.web;

import static org.junit.Assert.*;

import java.util.*;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.*;
import kd.bos.form.field.BasedataEdit;
import kd.bos.list.*;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.auth.WTCBizDataPermissionServiceImpl;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtte.example.QuotaAddExample;
import org.junit.*;

public class FormPluginsTest {
    private FormView list;

    @Before
    public void openList() throws Exception {
        QuotaAddExample.seed();
        list = FormView.open("wtte_quotalinelist", new FormShowParameter(), null);
    }

    /**
     * The index follows save order, so row("bos_org", 1) is Org 2 and row("wtbd_attendtag", 1) is
     * the stopped tag; an index out of range throws.
     */
    private static DynamicObject row(String entity, int index) { return new HRBaseServiceHelper(entity).query("id", new QFilter[0])[index]; }

    private FormView dialog(String org) throws Exception { return QuotaAddExample.openAddDialog(list, org); }

    /**
     * The defaults are org 1, file 20, type 10, gen start 2026-03-01, use start 2027-03-31 and
     * quantity 8, and index picks the one to replace. A null value (used with index 5) cuts the
     * args to five, so the quantity is set to null.
     */
    private FormView add(int index, String value) throws Exception {
        String[] args = {"1", "20", "10", "2026-03-01", "2027-03-31", "8"};
        args[index] = value;
        return QuotaAddExample.addQuota(list, value == null ? Arrays.copyOf(args, 5) : args);
    }

    /**
     * Builds "ids useOrgId authorgids|"; for example, type 10 under org 2 with no org limit gives
     * "10 2 null|".
     */
    private String pick(String org, String picker) throws Exception {
        ListShowParameter shown = ((BasedataEdit) dialog(org).getControl(picker)).click();
        String text = "";
        for (DynamicObject row : shown.getRows()) {
            text += row.get("id") + " ";
        }
        return text + shown.getUseOrgId() + " " + shown.getCustomParam("authorgids") + "|";
    }

    @Test
    public void incrCalcBillOpensInView() throws Exception {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setStatus(OperationStatus.EDIT);
        // The bill is expected to turn an EDIT request into VIEW on the parameter object it was
        // given.
        FormView.open("wtte_incrcalcbill", parameter, null);
        assertEquals(OperationStatus.VIEW, parameter.getStatus());
    }

    @Test
    public void addDialogOpensWithPassedOrg() throws Exception {
        // Each dialog(...) call opens a new dialog: org "2" fills Org 2 with no pending confirm,
        // and empty text leaves the org null.
        assertEquals(Arrays.asList(row("bos_org", 1), null, null),
            Arrays.asList(dialog("2").getValue("org"), dialog("2").getConfirmMessage(), dialog("").getValue("org")));
    }

    @Test
    public void qtaddSavesLineAndCloses() throws Exception {
        assertTrue(add(5, "8").isClosed());
        DynamicObject line = row("wtp_qtlinedetail", 0);
        String text = list.getNotifications().toString();
        // Expected: org 1, file 20, cycle 50 and 8 for each value. Gen and use end dates come out
        // as the last second of 2026-12-31 and of 2027-03-31.
        for (String key : "orgid attfilevid pcycleid genvalue ownvalue usablevalue".split(" ")) {
            text += " " + line.get(key);
        }
        for (String key : "genstartdate genenddate usestartdate useenddate".split(" ")) {
            text += WTCDateUtils.date2Str((Date) line.get(key), " yyMMddHHmmss");
        }
        assertEquals("[success: 新增成功。] 1 20 50 8 8 8 260301000000 261231235959 270331000000 270331235959", text);
        // The own and usable records are the first and second quotadetail rows, and the list
        // already shows the saved line.
        assertEquals(Arrays.asList(row("wtte_quotadetail", 0).get("id"), row("wtte_quotadetail", 1).get("id"), line),
            Arrays.asList(line.get("ownvalueid"), line.get("usablevalueid"), ((BillList) list.getControl("billlistap")).getRows()[0]));
    }

    private void assertRefused(String notice, int index, String value) throws Exception {
        FormView dialog = add(index, value);
        // Only the start of the joined notices is compared, so an empty expected notice checks
        // just the refusal and that nothing was saved.
        assertTrue(String.join("", dialog.getNotifications()).startsWith(notice) && !dialog.isClosed());
        assertEquals(0, new HRBaseServiceHelper("wtp_qtlinedetail").query("id", new QFilter[0]).length);
    }

    @Test
    public void qtaddRefusesAndSavesNothing() throws Exception {
        assertRefused("", 0, "");
        assertRefused("tip: 新增定额明细时", 5, null);
        assertRefused("tip: 新增定额明细时", 5, "0.00");
        // 2025-12-31 is before the cycle starts, so no cycle is found and the error names the
        // quota type.
        assertRefused("error: “Annual leave”的开始", 3, "2025-12-31");
        // 2027-04-01 is after the cycle's use end of 2027-03-31.
        assertRefused("error: 使用开始日期2027-04-01", 4, "2027-04-01");
        // This changes the stored file directly, because the store keeps the object that row
        // returns.
        row("wtp_attfile", 0).set("atttag", row("wtbd_attendtag", 1));
        assertRefused("tip: “File 1（F1）”", 1, "20");
        row("wtp_attfile", 0).set("usablestatus", "-1");
        // Both faults now hold, and the expected discard notice shows that it is reported ahead of
        // the tag notice.
        assertRefused("tip: 考勤档案“F1”", 1, "20");
        // A null cycle start date makes QuotaImportHelper's date test throw; the dialog must
        // report this as an error and save nothing. File 22 is used because file 20 is now
        // refused.
        row("wtte_quotagencycle", 0).set("startdate", null);
        assertRefused("error: 定额核算服务中断", 1, "22");
    }

    @Test
    public void pickersFollowOrgAndPermission() throws Exception {
        String all = pick("2", "qttype") + pick("", "qttype") + pick("1", "org") + pick("1", "attfilebo");
        // The org picker lists both orgs and the file picker both files, with no use org and no
        // authorgids.
        assertEquals("10 2 null|10 null null|1 2 null null|20 22 null null|", all);
        WTCBizDataPermissionServiceImpl.getInstance().restrictOrgs("wtte", "wtp_qtlinedetail", Arrays.asList(2L));
        // Narrowed to org 2, both pickers list only org 2's rows, and the file picker receives
        // authorgids [2], as QTViewHelper sets.
        assertEquals("2 null null|22 null [2]|", pick("1", "org") + pick("1", "attfilebo"));
    }

    @Test
    public void orgChangeAsksBeforeClearing() throws Exception {
        // The refused add leaves the dialog open with its fields filled.
        FormView dialog = add(4, "2027-04-01");
        dialog.setValue("org", 2L);
        dialog.answerConfirm(MessageBoxResult.Yes);
        List<Object> values = new ArrayList<>();
        for (String key : "org qttype attfilebo qtvalue genstartdate usestartdate".split(" ")) {
            values.add(dialog.getValue(key));
        }
        // Yes keeps Org 2 and clears every other field.
        assertEquals(Arrays.asList(row("bos_org", 1), null, null, null, null, null), values);
        dialog.setValue("org", 1L);
        dialog.answerConfirm(MessageBoxResult.Cancel);
        // Cancel restores the previous org, Org 2, and leaves no confirm pending.
        assertEquals(Arrays.asList(row("bos_org", 1), null), Arrays.asList(dialog.getValue("org"), dialog.getConfirmMessage()));
        dialog.setValue("org", 1L);
        // Because the restored value differs from 1, setting it again asks again.
        assertNotNull(dialog.getConfirmMessage());
    }
}
