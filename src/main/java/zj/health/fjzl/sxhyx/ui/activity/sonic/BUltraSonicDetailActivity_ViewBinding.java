/*
 * Connects each view field of BUltraSonicDetailActivity to its view in a given source view, and
 * clears those links again. The constructor looks up every id in source and writes the cast view
 * straight into the target's package-private field. unbind nulls the same fields and then drops
 * its own reference to the target. The two must run in that order, and unbind only once, because a
 * second call finds target null and throws.
 */
package zj.health.fjzl.sxhyx.ui.activity.sonic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;

/**
 * T lets the same binding serve BUltraSonicDetailActivity or any subclass of it; target is kept
 * only so unbind can reach the fields.
 */
public class BUltraSonicDetailActivity_ViewBinding<T extends BUltraSonicDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BUltraSonicDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view is not of the given class, and names the field from the description string.
        // A layout without one of these ids therefore fails here instead of leaving a null field.
        target.mSonicDetailLiL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailLiL, "field 'mSonicDetailLiL'", LinearLayout.class);
        target.mSonicDetailBaseTxt = Utils.findRequiredViewAsType(source, R.id.mSonicDetailBaseTxt, "field 'mSonicDetailBaseTxt'", TextView.class);
        target.mSonicDetailStatusTxt = Utils.findRequiredViewAsType(source, R.id.mSonicDetailStatusTxt, "field 'mSonicDetailStatusTxt'", TextView.class);
        target.mSonicDetailRefuseReasonTxt = Utils.findRequiredViewAsType(source, R.id.mSonicDetailRefuseReasonTxt, "field 'mSonicDetailRefuseReasonTxt'", TextView.class);
        // The 18 DataLayout rows are looked up the same way; each line pairs a layout id with the
        // field of the same name.
        target.mSonicDetailExamItemDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailExamItemDaL, "field 'mSonicDetailExamItemDaL'", DataLayout.class);
        target.mSonicDetailBriefHistoryDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailBriefHistoryDaL, "field 'mSonicDetailBriefHistoryDaL'", DataLayout.class);
        target.mSonicDetailAdmissionDiagnosisDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailAdmissionDiagnosisDaL, "field 'mSonicDetailAdmissionDiagnosisDaL'", DataLayout.class);
        target.mSonicDetailPurposeDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailPurposeDaL, "field 'mSonicDetailPurposeDaL'", DataLayout.class);
        target.mSonicDetailBcRoomDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailBcRoomDaL, "field 'mSonicDetailBcRoomDaL'", DataLayout.class);
        target.mSonicDetailCommitTimeDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailCommitTimeDaL, "field 'mSonicDetailCommitTimeDaL'", DataLayout.class);
        target.mSonicDetailApproveTimeDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailApproveTimeDaL, "field 'mSonicDetailApproveTimeDaL'", DataLayout.class);
        target.mSonicDetailDiagnosisTimeDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailDiagnosisTimeDaL, "field 'mSonicDetailDiagnosisTimeDaL'", DataLayout.class);
        target.mSonicDetailAppointmentTimeDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailAppointmentTimeDaL, "field 'mSonicDetailAppointmentTimeDaL'", DataLayout.class);
        target.mSonicDetailPatientPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailPatientPhoneDaL, "field 'mSonicDetailPatientPhoneDaL'", DataLayout.class);
        target.mSonicDetailApplyHospitalDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailApplyHospitalDaL, "field 'mSonicDetailApplyHospitalDaL'", DataLayout.class);
        target.mSonicDetailApplyDepartmentDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailApplyDepartmentDaL, "field 'mSonicDetailApplyDepartmentDaL'", DataLayout.class);
        target.mSonicDetailApplyDoctorDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailApplyDoctorDaL, "field 'mSonicDetailApplyDoctorDaL'", DataLayout.class);
        target.mSonicDetailApplyDoctorPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailApplyDoctorPhoneDaL, "field 'mSonicDetailApplyDoctorPhoneDaL'", DataLayout.class);
        target.mSonicDetailApplyTimeDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailApplyTimeDaL, "field 'mSonicDetailApplyTimeDaL'", DataLayout.class);
        target.mSonicDetailTopDoctorNameDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailTopDoctorNameDaL, "field 'mSonicDetailTopDoctorNameDaL'", DataLayout.class);
        target.mSonicDetailTopHospitalDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailTopHospitalDaL, "field 'mSonicDetailTopHospitalDaL'", DataLayout.class);
        target.mSonicDetailTopDoctorPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mSonicDetailTopDoctorPhoneDaL, "field 'mSonicDetailTopDoctorPhoneDaL'", DataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reading the field into a local first makes the null check and the clearing below act on
        // the same target; a second unbind finds null and throws "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Every field set in the constructor is nulled, so the activity no longer holds views from
        // the released tree.
        target.mSonicDetailLiL = null;
        target.mSonicDetailBaseTxt = null;
        target.mSonicDetailStatusTxt = null;
        target.mSonicDetailRefuseReasonTxt = null;
        target.mSonicDetailExamItemDaL = null;
        target.mSonicDetailBriefHistoryDaL = null;
        target.mSonicDetailAdmissionDiagnosisDaL = null;
        target.mSonicDetailPurposeDaL = null;
        target.mSonicDetailBcRoomDaL = null;
        target.mSonicDetailCommitTimeDaL = null;
        target.mSonicDetailApproveTimeDaL = null;
        target.mSonicDetailDiagnosisTimeDaL = null;
        target.mSonicDetailAppointmentTimeDaL = null;
        target.mSonicDetailPatientPhoneDaL = null;
        target.mSonicDetailApplyHospitalDaL = null;
        target.mSonicDetailApplyDepartmentDaL = null;
        target.mSonicDetailApplyDoctorDaL = null;
        target.mSonicDetailApplyDoctorPhoneDaL = null;
        target.mSonicDetailApplyTimeDaL = null;
        target.mSonicDetailTopDoctorNameDaL = null;
        target.mSonicDetailTopHospitalDaL = null;
        target.mSonicDetailTopDoctorPhoneDaL = null;

        // Dropping the target last is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
