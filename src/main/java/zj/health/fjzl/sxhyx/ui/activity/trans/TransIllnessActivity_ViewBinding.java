/*
 * Looks up every view that TransIllnessActivity needs from the inflated source view, stores each
 * one in the activity's matching field, and routes clicks on mApplyIllnessBtn to target.next().
 * The constructor must run on the UI thread once the layout exists. unbind() undoes this: it nulls
 * the same fields, detaches the click listener and forgets the target. A second unbind() call
 * throws.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.pt.global.widget.DataInputLayout;
import zj.health.fjzl.pt.global.widget.StateButton;
import zj.health.fjzl.sxhyx.R;

public class TransIllnessActivity_ViewBinding<T extends TransIllnessActivity> implements Unbinder {
  /**
   * Held so that unbind() can clear the target's fields; it becomes null after unbind(), which
   * marks the binding as cleared.
   */
  protected T target;

  /**
   * The button has no field on the target, so this reference is the only way unbind() can reach it
   * to remove its listener.
   */
  private View mApplyIllnessBtnView;

  /**
   * Field assignment order follows the layout ids below; nothing reads these fields until the
   * constructor returns.
   */
  @UiThread
  public TransIllnessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // If the layout lacks this id, or the view there is not an EditText, the lookup throws, and
    // the quoted text names the field in the error.
    target.mApplyIllnessComplaintTxt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessComplaintTxt, "field 'mApplyIllnessComplaintTxt'", EditText.class);
    target.mApplyIllnessDiagnosisTxt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessDiagnosisTxt, "field 'mApplyIllnessDiagnosisTxt'", EditText.class);
    target.mApplyIllnessTDIL = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessTDIL, "field 'mApplyIllnessTDIL'", DataInputLayout.class);
    target.mApplyIllnessPDIL = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessPDIL, "field 'mApplyIllnessPDIL'", DataInputLayout.class);
    target.mApplyIllnessRDIL = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessRDIL, "field 'mApplyIllnessRDIL'", DataInputLayout.class);
    target.mApplyIllnessBEdt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessBEdt, "field 'mApplyIllnessBEdt'", EditText.class);
    target.mApplyIllnessSEdt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessSEdt, "field 'mApplyIllnessSEdt'", EditText.class);
    target.mApplyIllnessConditionEdt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessConditionEdt, "field 'mApplyIllnessConditionEdt'", EditText.class);
    target.mApplyIllnessTurnOutReasonEdt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessTurnOutReasonEdt, "field 'mApplyIllnessTurnOutReasonEdt'", EditText.class);
    // The danger-level, assessment and isolation choices are separate StateButton fields, so the
    // activity sees each option as its own view.
    target.mApplyIllnessDangerLevel1StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessDangerLevel1StB, "field 'mApplyIllnessDangerLevel1StB'", StateButton.class);
    target.mApplyIllnessDangerLevel2StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessDangerLevel2StB, "field 'mApplyIllnessDangerLevel2StB'", StateButton.class);
    target.mApplyIllnessDangerLevel3StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessDangerLevel3StB, "field 'mApplyIllnessDangerLevel3StB'", StateButton.class);
    target.mApplyIllnessAssessment1StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessAssessment1StB, "field 'mApplyIllnessAssessment1StB'", StateButton.class);
    target.mApplyIllnessAssessment2StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessAssessment2StB, "field 'mApplyIllnessAssessment2StB'", StateButton.class);
    target.mApplyIllnessIsolationRequirements1StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessIsolationRequirements1StB, "field 'mApplyIllnessIsolationRequirements1StB'", StateButton.class);
    target.mApplyIllnessIsolationRequirements2StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessIsolationRequirements2StB, "field 'mApplyIllnessIsolationRequirements2StB'", StateButton.class);
    target.mApplyIllnessIsolationRequirements3StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessIsolationRequirements3StB, "field 'mApplyIllnessIsolationRequirements3StB'", StateButton.class);
    target.mApplyIllnessIsolationRequirements4StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessIsolationRequirements4StB, "field 'mApplyIllnessIsolationRequirements4StB'", StateButton.class);
    target.mApplyIllnessIsolationRequirements5StB = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessIsolationRequirements5StB, "field 'mApplyIllnessIsolationRequirements5StB'", StateButton.class);
    target.mApplyIllnessRequireContentEdt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessRequireContentEdt, "field 'mApplyIllnessRequireContentEdt'", EditText.class);
    target.mApplyIllnessOtherRequirementsEdt = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessOtherRequirementsEdt, "field 'mApplyIllnessOtherRequirementsEdt'", EditText.class);
    target.mApplyIllnessRequireContentLiL = Utils.findRequiredViewAsType(source, R.id.mApplyIllnessRequireContentLiL, "field 'mApplyIllnessRequireContentLiL'", LinearLayout.class);
    // The button is looked up as a plain View because only its click is bound and no field
    // receives it.
    View view;
    view = Utils.findRequiredView(source, R.id.mApplyIllnessBtn, "method 'next'");
    mApplyIllnessBtnView = view;
    // The debouncing listener lets one click through per short window, so a quick double tap calls
    // next() once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Callers must invoke this at most once; the field clearing below relies on target still being
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and stops here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mApplyIllnessComplaintTxt = null;
    target.mApplyIllnessDiagnosisTxt = null;
    target.mApplyIllnessTDIL = null;
    target.mApplyIllnessPDIL = null;
    target.mApplyIllnessRDIL = null;
    target.mApplyIllnessBEdt = null;
    target.mApplyIllnessSEdt = null;
    target.mApplyIllnessConditionEdt = null;
    target.mApplyIllnessTurnOutReasonEdt = null;
    target.mApplyIllnessDangerLevel1StB = null;
    target.mApplyIllnessDangerLevel2StB = null;
    target.mApplyIllnessDangerLevel3StB = null;
    target.mApplyIllnessAssessment1StB = null;
    target.mApplyIllnessAssessment2StB = null;
    target.mApplyIllnessIsolationRequirements1StB = null;
    target.mApplyIllnessIsolationRequirements2StB = null;
    target.mApplyIllnessIsolationRequirements3StB = null;
    target.mApplyIllnessIsolationRequirements4StB = null;
    target.mApplyIllnessIsolationRequirements5StB = null;
    target.mApplyIllnessRequireContentEdt = null;
    target.mApplyIllnessOtherRequirementsEdt = null;
    target.mApplyIllnessRequireContentLiL = null;

    // Removing the listener drops the anonymous class's hidden reference to target, so the view no
    // longer keeps the activity reachable.
    mApplyIllnessBtnView.setOnClickListener(null);
    mApplyIllnessBtnView = null;

    // Clearing target last keeps the null check above working as the already-unbound marker.
    this.target = null;
  }
}
