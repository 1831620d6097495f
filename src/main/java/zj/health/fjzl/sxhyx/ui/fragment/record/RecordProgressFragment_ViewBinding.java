/*
 * Gives a RecordProgressFragment its RecyclerView and empty-state FrameLayout from the inflated
 * root view. Both lookups are required and throw when an id is absent. unbind releases both views
 * and the target reference, and rejects any later call with IllegalStateException.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RecordProgressFragment_ViewBinding<T extends RecordProgressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecordProgressFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyFrL = Utils.findRequiredViewAsType(source, R.id.mEmptyFrL, "field 'mEmptyFrL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEmptyFrL = null;

    this.target = null;
  }
}
