/*
 * Connects ConsultWriteReportActivity's bound fields and click methods to the views in the given
 * source. The constructor finds each required view by id, assigns it to the activity's field, and
 * attaches debounced click listeners that call sendCode and submitReport. unbind reverses this by
 * clearing the fields and the listeners. It can run only once, because a second call finds target
 * null and throws.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import zj.health.fjzl.sxhyx.R;

public class ConsultWriteReportActivity_ViewBinding<T extends ConsultWriteReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener attached to the verification-code button.
   */
  private View view2131558620;

  /**
   * Kept so unbind can remove the listener attached to the submit button.
   */
  private View view2131558621;

  @UiThread
  public ConsultWriteReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.mConsultPhotoNiPL = Utils.findRequiredViewAsType(source, R.id.mConsultPhotoNiPL, "field 'mConsultPhotoNiPL'", BGASortableNinePhotoLayout.class);
    target.mWriteDiagnosisEdt = Utils.findRequiredViewAsType(source, R.id.mWriteDiagnosisEdt, "field 'mWriteDiagnosisEdt'", EditText.class);
    target.mSecurityCodeEdt = Utils.findRequiredViewAsType(source, R.id.mSecurityCodeEdt, "field 'mSecurityCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetVerificationCodeBtn, "field 'mGetVerificationCodeBtn' and method 'sendCode'");
    target.mGetVerificationCodeBtn = Utils.castView(view, R.id.mGetVerificationCodeBtn, "field 'mGetVerificationCodeBtn'", Button.class);
    view2131558620 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reaches sendCode only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.mWriteSubmitBtn, "field 'mWriteSubmitBtn' and method 'submitReport'");
    target.mWriteSubmitBtn = Utils.castView(view, R.id.mWriteSubmitBtn, "field 'mWriteSubmitBtn'", Button.class);
    view2131558621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConsultPhotoNiPL = null;
    target.mWriteDiagnosisEdt = null;
    target.mSecurityCodeEdt = null;
    target.mGetVerificationCodeBtn = null;
    target.mWriteSubmitBtn = null;

    view2131558620.setOnClickListener(null);
    view2131558620 = null;
    view2131558621.setOnClickListener(null);
    view2131558621 = null;

    this.target = null;
  }
}
