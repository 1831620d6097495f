/*
 * Connects RecordExamineActivity's three @BindView fields to views found in the inflated layout,
 * and unbind clears them again so the activity stops holding those views.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RecordExamineActivity_ViewBinding<T extends RecordExamineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordExamineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or has another view type, so a wrong layout fails at binding time rather than at
    // first use.
    target.mRecordExamineSampleTypeTxt = Utils.findRequiredViewAsType(source, R.id.mRecordExamineSampleTypeTxt, "field 'mRecordExamineSampleTypeTxt'", TextView.class);
    target.mRecordExamineTestNameTxt = Utils.findRequiredViewAsType(source, R.id.mRecordExamineTestNameTxt, "field 'mRecordExamineTestNameTxt'", TextView.class);
    target.mmRecordExamineSampleReV = Utils.findRequiredViewAsType(source, R.id.mmRecordExamineSampleReV, "field 'mmRecordExamineSampleReV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordExamineSampleTypeTxt = null;
    target.mRecordExamineTestNameTxt = null;
    target.mmRecordExamineSampleReV = null;

    this.target = null;
  }
}
