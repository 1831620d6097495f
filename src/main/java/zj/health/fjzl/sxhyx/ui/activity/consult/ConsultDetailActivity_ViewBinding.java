/*
 * Connects ConsultDetailActivity to its layout: each annotated field is looked up by id and cast
 * to its declared type, and the two buttons get click listeners that call toEMR and toReport.
 * unbind reverses this by nulling every field and detaching both listeners, and it can run only
 * once for each binding.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.pt.global.widget.ExpandableTextView;
import zj.health.fjzl.pt.global.widget.StateButton;
import zj.health.fjzl.sxhyx.R;

public class ConsultDetailActivity_ViewBinding<T extends ConsultDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept here so that unbind can detach their listeners after the
   * target's fields are already null.
   */
  private View view2131558601;

  private View view2131558602;

  @UiThread
  public ConsultDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description names both the field and the
    // click method so the failure points at either one.
    view = Utils.findRequiredView(source, R.id.mConsultDetailEMRStB, "field 'mConsultDetailEMRStB' and method 'toEMR'");
    // Throws if the view found is not a StateButton.
    target.mConsultDetailEMRStB = Utils.castView(view, R.id.mConsultDetailEMRStB, "field 'mConsultDetailEMRStB'", StateButton.class);
    view2131558601 = view;
    // The debouncing listener filters rapid repeat taps before calling doClick, so one burst of
    // taps starts the record screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEMR();
      }
    });
    view = Utils.findRequiredView(source, R.id.mConsultDetailReportStB, "field 'mConsultDetailReportStB' and method 'toReport'");
    target.mConsultDetailReportStB = Utils.castView(view, R.id.mConsultDetailReportStB, "field 'mConsultDetailReportStB'", StateButton.class);
    view2131558602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReport();
      }
    });
    target.mConsultDetailStatusDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailStatusDaL, "field 'mConsultDetailStatusDaL'", DataLayout.class);
    target.mConsultDetailPatientNameDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailPatientNameDaL, "field 'mConsultDetailPatientNameDaL'", DataLayout.class);
    target.mConsultDetailPatientSexDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailPatientSexDaL, "field 'mConsultDetailPatientSexDaL'", DataLayout.class);
    target.mConsultDetailPatientAgeDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailPatientAgeDaL, "field 'mConsultDetailPatientAgeDaL'", DataLayout.class);
    target.mConsultDetailAcTimeDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailAcTimeDaL, "field 'mConsultDetailAcTimeDaL'", DataLayout.class);
    // This field is looked up by the mExpandableView id, so the layout must contain that id even
    // though the field has another name.
    target.mConsultDetailSCondition = Utils.findRequiredViewAsType(source, R.id.mExpandableView, "field 'mConsultDetailSCondition'", ExpandableTextView.class);
    target.mConsultDetailAAllHosNameDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailAAllHosNameDaL, "field 'mConsultDetailAAllHosNameDaL'", DataLayout.class);
    target.mConsultDetailASectionNameDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailASectionNameDaL, "field 'mConsultDetailASectionNameDaL'", DataLayout.class);
    target.mConsultDetailANameDaL = Utils.findRequiredViewAsType(source, R.id.mConsultDetailANameDaL, "field 'mConsultDetailANameDaL'", DataLayout.class);
    target.mConsultDetailList = Utils.findRequiredViewAsType(source, R.id.mConsultDetailList, "field 'mConsultDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target left by a first unbind is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConsultDetailEMRStB = null;
    target.mConsultDetailReportStB = null;
    target.mConsultDetailStatusDaL = null;
    target.mConsultDetailPatientNameDaL = null;
    target.mConsultDetailPatientSexDaL = null;
    target.mConsultDetailPatientAgeDaL = null;
    target.mConsultDetailAcTimeDaL = null;
    target.mConsultDetailSCondition = null;
    target.mConsultDetailAAllHosNameDaL = null;
    target.mConsultDetailASectionNameDaL = null;
    target.mConsultDetailANameDaL = null;
    target.mConsultDetailList = null;

    // Removing the listeners drops their references to the target activity, so the views no longer
    // keep it reachable.
    view2131558601.setOnClickListener(null);
    view2131558601 = null;
    view2131558602.setOnClickListener(null);
    view2131558602 = null;

    this.target = null;
  }
}
