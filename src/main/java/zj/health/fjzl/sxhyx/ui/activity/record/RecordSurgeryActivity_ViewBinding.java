/*
 * Binds RecordSurgeryActivity's operation name text view and diagnosis WebView from the inflated
 * layout. unbind nulls both so the activity stops holding them; no click listeners are wired.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class RecordSurgeryActivity_ViewBinding<T extends RecordSurgeryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordSurgeryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or belongs to
    // another view type.
    target.mRecordSurgeryOperationNameTxt = Utils.findRequiredViewAsType(source, R.id.mRecordSurgeryOperationNameTxt, "field 'mRecordSurgeryOperationNameTxt'", TextView.class);
    target.mRecordSurgeryOperationDiagnosisWeb = Utils.findRequiredViewAsType(source, R.id.mRecordSurgeryOperationDiagnosisWeb, "field 'mRecordSurgeryOperationDiagnosisWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordSurgeryOperationNameTxt = null;
    target.mRecordSurgeryOperationDiagnosisWeb = null;

    this.target = null;
  }
}
