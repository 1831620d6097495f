/*
 * Finds the empty-state FrameLayout, the load TextView and the RecyclerView in a
 * RecordExamineFragment's root view and stores them on the fragment. Each of the three ids must be
 * present in source, or the constructor throws. unbind sets all three fields and its own target to
 * null; calling it again throws IllegalStateException.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RecordExamineFragment_ViewBinding<T extends RecordExamineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecordExamineFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEmptyFrL = Utils.findRequiredViewAsType(source, R.id.mEmptyFrL, "field 'mEmptyFrL'", FrameLayout.class);
    target.mRecordLoadTxt = Utils.findRequiredViewAsType(source, R.id.mRecordLoadTxt, "field 'mRecordLoadTxt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyFrL = null;
    target.mRecordLoadTxt = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
