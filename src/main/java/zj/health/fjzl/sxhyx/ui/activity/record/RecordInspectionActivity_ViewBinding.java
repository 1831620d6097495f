/*
 * Binds RecordInspectionActivity's four text fields and wires the PACS button to its toWeb method;
 * unbind reverses both steps. The button view is kept in pacsUrlBtn only so unbind can detach its
 * listener later.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RecordInspectionActivity_ViewBinding<T extends RecordInspectionActivity> implements Unbinder {
  protected T target;

  private View pacsUrlBtn;

  @UiThread
  public RecordInspectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecordInspectionCheckNameTxt = Utils.findRequiredViewAsType(source, R.id.mRecordInspectionCheckNameTxt, "field 'mRecordInspectionCheckNameTxt'", TextView.class);
    target.mRecordInspectionCheckTimeTxt = Utils.findRequiredViewAsType(source, R.id.mRecordInspectionCheckTimeTxt, "field 'mRecordInspectionCheckTimeTxt'", TextView.class);
    target.mRecordInspectionCheckResultTxt = Utils.findRequiredViewAsType(source, R.id.mRecordInspectionCheckResultTxt, "field 'mRecordInspectionCheckResultTxt'", TextView.class);
    target.mRecordInspectionCheckConclusionTxt = Utils.findRequiredViewAsType(source, R.id.mRecordInspectionCheckConclusionTxt, "field 'mRecordInspectionCheckConclusionTxt'", TextView.class);
    View view;
    // The description "method 'toWeb'" goes into the IllegalStateException message if the button
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mRecordInspectionPacsUrlBtn, "method 'toWeb'");
    pacsUrlBtn = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a fast double tap opens GenerallySeeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordInspectionCheckNameTxt = null;
    target.mRecordInspectionCheckTimeTxt = null;
    target.mRecordInspectionCheckResultTxt = null;
    target.mRecordInspectionCheckConclusionTxt = null;

    // Removing the listener drops the anonymous class that captured target, so the button no
    // longer references the activity.
    pacsUrlBtn.setOnClickListener(null);
    pacsUrlBtn = null;

    // A null target marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
