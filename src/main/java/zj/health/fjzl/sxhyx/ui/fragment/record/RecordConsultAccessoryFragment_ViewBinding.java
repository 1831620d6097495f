/*
 * Connects RecordConsultAccessoryFragment's fields to the views of an inflated layout, wires six
 * fold images to the fragment's fold methods, and undoes both on unbind. The constructor looks up
 * each view in source by id and writes it into the matching target field. For the six fold images
 * it also keeps the view in a private field and sets a click listener that calls the matching
 * target method. unbind clears the target's fields, removes those six listeners through the stored
 * views and drops target, so unbind can succeed only once per construction.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

/**
 * Generic in T so the same binding serves any subclass of RecordConsultAccessoryFragment; target
 * is held until unbind nulls it, and that null is how a repeated unbind is detected.
 */
public class RecordConsultAccessoryFragment_ViewBinding<T extends RecordConsultAccessoryFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the six view fields holds one fold image, kept only so unbind can detach its listener:
   * view2131558872 is EMR, view2131558875 LIS, view2131558881 surgery, view2131558878 HIS,
   * view2131558884 else and view2131558887 informed.
   */
  private View view2131558872;

  private View view2131558875;

  private View view2131558881;

  private View view2131558878;

  private View view2131558884;

  private View view2131558887;

  @UiThread
  public RecordConsultAccessoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for the six fold images, which need both a typed field and an untyped view
    // to attach a listener to.
    View view;
    target.mRecordConsultScV = Utils.findRequiredViewAsType(source, R.id.mRecordConsultScV, "field 'mRecordConsultScV'", ScrollView.class);
    target.mRecordConsultEMRNumTxt = Utils.findRequiredViewAsType(source, R.id.mRecordConsultEMRNumTxt, "field 'mRecordConsultEMRNumTxt'", TextView.class);
    target.mRecordConsultLISNumTxt = Utils.findRequiredViewAsType(source, R.id.mRecordConsultLISNumTxt, "field 'mRecordConsultLISNumTxt'", TextView.class);
    target.mRecordConsultSurgeryNumTxt = Utils.findRequiredViewAsType(source, R.id.mRecordConsultSurgeryNumTxt, "field 'mRecordConsultSurgeryNumTxt'", TextView.class);
    target.mRecordConsultHISNumTxt = Utils.findRequiredViewAsType(source, R.id.mRecordConsultHISNumTxt, "field 'mRecordConsultHISNumTxt'", TextView.class);
    target.mRecordConsultElseNumTxt = Utils.findRequiredViewAsType(source, R.id.mRecordConsultElseNumTxt, "field 'mRecordConsultElseNumTxt'", TextView.class);
    target.mRecordConsultInformedNumTxt = Utils.findRequiredViewAsType(source, R.id.mRecordConsultInformedNumTxt, "field 'mRecordConsultInformedNumTxt'", TextView.class);
    target.mRecordConsultEMRReV = Utils.findRequiredViewAsType(source, R.id.mRecordConsultEMRReV, "field 'mRecordConsultEMRReV'", RecyclerView.class);
    target.mRecordConsultLISReV = Utils.findRequiredViewAsType(source, R.id.mRecordConsultLISReV, "field 'mRecordConsultLISReV'", RecyclerView.class);
    target.mRecordConsultSurgeryReV = Utils.findRequiredViewAsType(source, R.id.mRecordConsultSurgeryReV, "field 'mRecordConsultSurgeryReV'", RecyclerView.class);
    target.mRecordConsultHISReV = Utils.findRequiredViewAsType(source, R.id.mRecordConsultHISReV, "field 'mRecordConsultHISReV'", RecyclerView.class);
    target.mRecordConsultElseReV = Utils.findRequiredViewAsType(source, R.id.mRecordConsultElseReV, "field 'mRecordConsultElseReV'", RecyclerView.class);
    target.mRecordConsultInformedReV = Utils.findRequiredViewAsType(source, R.id.mRecordConsultInformedReV, "field 'mRecordConsultInformedReV'", RecyclerView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the plain
    // View at hand for storing and for the listener.
    view = Utils.findRequiredView(source, R.id.mRecordConsultEMRFoldImg, "field 'mRecordConsultEMRFoldImg' and method 'EMRFold'");
    target.mRecordConsultEMRFoldImg = Utils.castView(view, R.id.mRecordConsultEMRFoldImg, "field 'mRecordConsultEMRFoldImg'", ImageView.class);
    // Stored so that unbind can reach the exact view that holds this listener even after the
    // target field is nulled.
    view2131558872 = view;
    // DebouncingOnClickListener forwards the click to doClick and drops further clicks until the
    // main thread has moved on, so a fast double tap calls EMRFold once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EMRFold();
      }
    });
    // The same pattern repeats for the LIS, surgery, HIS, else and informed images; only the id,
    // the field, the stored view and the called method change.
    view = Utils.findRequiredView(source, R.id.mRecordConsultLISFoldImg, "field 'mRecordConsultLISFoldImg' and method 'LISFold'");
    target.mRecordConsultLISFoldImg = Utils.castView(view, R.id.mRecordConsultLISFoldImg, "field 'mRecordConsultLISFoldImg'", ImageView.class);
    view2131558875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LISFold();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecordConsultSurgeryFoldImg, "field 'mRecordConsultSurgeryFoldImg' and method 'surgeryFold'");
    target.mRecordConsultSurgeryFoldImg = Utils.castView(view, R.id.mRecordConsultSurgeryFoldImg, "field 'mRecordConsultSurgeryFoldImg'", ImageView.class);
    view2131558881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surgeryFold();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecordConsultHISFoldImg, "field 'mRecordConsultHISFoldImg' and method 'HISFold'");
    target.mRecordConsultHISFoldImg = Utils.castView(view, R.id.mRecordConsultHISFoldImg, "field 'mRecordConsultHISFoldImg'", ImageView.class);
    view2131558878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HISFold();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecordConsultElseFoldImg, "field 'mRecordConsultElseFoldImg' and method 'elseFold'");
    target.mRecordConsultElseFoldImg = Utils.castView(view, R.id.mRecordConsultElseFoldImg, "field 'mRecordConsultElseFoldImg'", ImageView.class);
    view2131558884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.elseFold();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecordConsultInformedFoldImg, "field 'mRecordConsultInformedFoldImg' and method 'informedFold'");
    target.mRecordConsultInformedFoldImg = Utils.castView(view, R.id.mRecordConsultInformedFoldImg, "field 'mRecordConsultInformedFoldImg'", ImageView.class);
    view2131558887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.informedFold();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field keeps the fragment from holding views after its hierarchy is gone.
    target.mRecordConsultScV = null;
    target.mRecordConsultEMRNumTxt = null;
    target.mRecordConsultLISNumTxt = null;
    target.mRecordConsultSurgeryNumTxt = null;
    target.mRecordConsultHISNumTxt = null;
    target.mRecordConsultElseNumTxt = null;
    target.mRecordConsultInformedNumTxt = null;
    target.mRecordConsultEMRReV = null;
    target.mRecordConsultLISReV = null;
    target.mRecordConsultSurgeryReV = null;
    target.mRecordConsultHISReV = null;
    target.mRecordConsultElseReV = null;
    target.mRecordConsultInformedReV = null;
    target.mRecordConsultEMRFoldImg = null;
    target.mRecordConsultLISFoldImg = null;
    target.mRecordConsultSurgeryFoldImg = null;
    target.mRecordConsultHISFoldImg = null;
    target.mRecordConsultElseFoldImg = null;
    target.mRecordConsultInformedFoldImg = null;

    // Listeners are removed through the stored views, not the target fields that were just nulled;
    // each anonymous listener holds target, so leaving one in place would keep the fragment
    // reachable from its view.
    view2131558872.setOnClickListener(null);
    view2131558872 = null;
    view2131558875.setOnClickListener(null);
    view2131558875 = null;
    view2131558881.setOnClickListener(null);
    view2131558881 = null;
    view2131558878.setOnClickListener(null);
    view2131558878 = null;
    view2131558884.setOnClickListener(null);
    view2131558884 = null;
    view2131558887.setOnClickListener(null);
    view2131558887 = null;

    // Cleared last, which is the state the check at the top of unbind tests for.
    this.target = null;
  }
}
