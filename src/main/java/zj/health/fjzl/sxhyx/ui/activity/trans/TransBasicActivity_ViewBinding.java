/*
 * Wires TransBasicActivity to its layout. The constructor looks up the six input fields by id,
 * casts each to DataInputLayout and assigns it into the activity. It then attaches a click
 * listener to the submit button that calls next(). unbind reverses this by nulling the fields and
 * detaching the listener. It is meant to run once per binding, and a second call throws.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.pt.global.widget.DataInputLayout;
import zj.health.fjzl.sxhyx.R;

public class TransBasicActivity_ViewBinding<T extends TransBasicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, since the activity holds no reference to the button.
   */
  private View mApplyBasicBtnView;

  @UiThread
  public TransBasicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mApplyBasicCaseIdDaL = Utils.findRequiredViewAsType(source, R.id.mApplyBasicCaseIdDaL, "field 'mApplyBasicCaseIdDaL'", DataInputLayout.class);
    target.mApplyBasicNameDaL = Utils.findRequiredViewAsType(source, R.id.mApplyBasicNameDaL, "field 'mApplyBasicNameDaL'", DataInputLayout.class);
    target.mApplyBasicUserIdDaL = Utils.findRequiredViewAsType(source, R.id.mApplyBasicUserIdDaL, "field 'mApplyBasicUserIdDaL'", DataInputLayout.class);
    target.mApplyBasicAddressDaL = Utils.findRequiredViewAsType(source, R.id.mApplyBasicAddressDaL, "field 'mApplyBasicAddressDaL'", DataInputLayout.class);
    target.mApplyBasicPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mApplyBasicPhoneDaL, "field 'mApplyBasicPhoneDaL'", DataInputLayout.class);
    target.mApplyBasicRelationPhoneDaL = Utils.findRequiredViewAsType(source, R.id.mApplyBasicRelationPhoneDaL, "field 'mApplyBasicRelationPhoneDaL'", DataInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mApplyBasicBtn, "method 'next'");
    mApplyBasicBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a quick double tap calls next() once and does not open TransIllnessActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mApplyBasicCaseIdDaL = null;
    target.mApplyBasicNameDaL = null;
    target.mApplyBasicUserIdDaL = null;
    target.mApplyBasicAddressDaL = null;
    target.mApplyBasicPhoneDaL = null;
    target.mApplyBasicRelationPhoneDaL = null;

    mApplyBasicBtnView.setOnClickListener(null);
    mApplyBasicBtnView = null;

    this.target = null;
  }
}
