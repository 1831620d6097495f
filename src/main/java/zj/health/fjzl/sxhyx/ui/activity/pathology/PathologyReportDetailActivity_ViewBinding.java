/*
 * Binds the nine views of the pathology report detail screen into fields of the activity and later
 * releases them. The constructor resolves each view from the given root by id and assigns it to
 * the target. unbind nulls the same fields and drops the target, so it must run after construction
 * and only once, because a second call throws.
 */
package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class PathologyReportDetailActivity_ViewBinding<T extends PathologyReportDetailActivity> implements Unbinder {
	protected T target;

	@UiThread
	public PathologyReportDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from the source hierarchy or the view is not of
		// the requested class, so a layout missing any of these nine views fails here rather than
		// later inside the activity.
		target.mPathologyReportDetailLiL = Utils.findRequiredViewAsType(source, R.id.mPathologyReportDetailLiL, "field 'mPathologyReportDetailLiL'", LinearLayout.class);
		target.mPathologyReportEstimateExpertTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyReportEstimateExpertTxt, "field 'mPathologyReportEstimateExpertTxt'", TextView.class);
		target.mPathologyReportOpinionExpertTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyReportOpinionExpertTxt, "field 'mPathologyReportOpinionExpertTxt'", TextView.class);
		target.mPathologyReportGenerallySeeTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyReportGenerallySeeTxt, "field 'mPathologyReportGenerallySeeTxt'", TextView.class);
		target.mPathologyReportEstimateDiagnosisTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyReportEstimateDiagnosisTxt, "field 'mPathologyReportEstimateDiagnosisTxt'", TextView.class);
		target.mPathologyReportEstimateGenerallySeeTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyReportEstimateGenerallySeeTxt, "field 'mPathologyReportEstimateGenerallySeeTxt'", TextView.class);
		target.mPathologyReportDateTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyReportDateTxt, "field 'mPathologyReportDateTxt'", TextView.class);
		target.mPathologyReportDetailSlideTxt = Utils.findRequiredViewAsType(source, R.id.mPathologyReportDetailSlideTxt, "field 'mPathologyReportDetailSlideTxt'", TextView.class);
		target.mPathologyReportDetailReV = Utils.findRequiredViewAsType(source, R.id.mPathologyReportDetailReV, "field 'mPathologyReportDetailReV'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target doubles as the bound flag: it is null only after an earlier unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mPathologyReportDetailLiL = null;
		target.mPathologyReportEstimateExpertTxt = null;
		target.mPathologyReportOpinionExpertTxt = null;
		target.mPathologyReportGenerallySeeTxt = null;
		target.mPathologyReportEstimateDiagnosisTxt = null;
		target.mPathologyReportEstimateGenerallySeeTxt = null;
		target.mPathologyReportDateTxt = null;
		target.mPathologyReportDetailSlideTxt = null;
		target.mPathologyReportDetailReV = null;

		// Clearing the reference lets the activity be collected even if this binder object
		// outlives it.
		this.target = null;
	}
}
