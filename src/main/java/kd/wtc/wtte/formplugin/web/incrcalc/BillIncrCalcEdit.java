/*
 * Opens the incremental calculation bill form in view status, whatever status the caller asked
 * for, once the base preparation has run.
 */
package kd.wtc.wtte.formplugin.web.incrcalc;

import kd.bos.bill.OperationStatus;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public class BillIncrCalcEdit extends HRDataBaseEdit {
    @Override
    public void preOpenForm(PreOpenFormEventArgs args) {
        super.preOpenForm(args);
        args.getFormShowParameter().setStatus(OperationStatus.VIEW);
    }

}
