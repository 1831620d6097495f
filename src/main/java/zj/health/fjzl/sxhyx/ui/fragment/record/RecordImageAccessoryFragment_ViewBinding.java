/*
 * Binds RecordImageAccessoryFragment's grid and empty view from the inflated layout and clears
 * both on unbind.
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

public class RecordImageAccessoryFragment_ViewBinding<T extends RecordImageAccessoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecordImageAccessoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the found view is not the requested type.
    target.mRecordImageReV = Utils.findRequiredViewAsType(source, R.id.mRecordImageReV, "field 'mRecordImageReV'", RecyclerView.class);
    target.mEmptyFrL = Utils.findRequiredViewAsType(source, R.id.mEmptyFrL, "field 'mEmptyFrL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target becomes null at the end of the first unbind, so any later call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordImageReV = null;
    target.mEmptyFrL = null;

    this.target = null;
  }
}
