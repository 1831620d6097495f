/*
 * Connects a PathologyEstimateActivity to its layout: the two picker text views and the comments
 * box are looked up by id and stored in the activity's fields. Clicks on the two pickers and on
 * the submit button go through debouncing listeners to chooseGernerallySee, chooseDiagnosis and
 * submit. Construction must follow inflation of a layout containing all four ids, since each
 * lookup throws when an id is missing. unbind undoes this once by nulling the three fields,
 * removing the three listeners and dropping the target; a repeat call throws
 * IllegalStateException.
 */
package zj.health.fjzl.sxhyx.ui.activity.pathology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

public class PathologyEstimateActivity_ViewBinding<T extends PathologyEstimateActivity> implements Unbinder {
  protected T target;

  private View generallySeeTxtView;

  private View diagnosisTxtView;

  /**
   * submit has no target field, so this saved view is the only handle unbind has for clearing its
   * listener.
   */
  private View submitBtnView;

  @UiThread
  public PathologyEstimateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mPathologyEstimateGenerallySeeTxt, "field 'mPathologyEstimateGenerallySeeTxt' and method 'chooseGernerallySee'");
    target.mPathologyEstimateGenerallySeeTxt = Utils.castView(view, R.id.mPathologyEstimateGenerallySeeTxt, "field 'mPathologyEstimateGenerallySeeTxt'", TextView.class);
    generallySeeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGernerallySee();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPathologyEstimateDiagnosisTxt, "field 'mPathologyEstimateDiagnosisTxt' and method 'chooseDiagnosis'");
    target.mPathologyEstimateDiagnosisTxt = Utils.castView(view, R.id.mPathologyEstimateDiagnosisTxt, "field 'mPathologyEstimateDiagnosisTxt'", TextView.class);
    diagnosisTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDiagnosis();
      }
    });
    // The comments box gets no listener; submit and writeReport read its text later.
    target.mPathologyEstimateExpertEdt = Utils.findRequiredViewAsType(source, R.id.mPathologyEstimateExpertEdt, "field 'mPathologyEstimateExpertEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPathologySubmitBtn, "method 'submit'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPathologyEstimateGenerallySeeTxt = null;
    target.mPathologyEstimateDiagnosisTxt = null;
    target.mPathologyEstimateExpertEdt = null;

    // The listeners are removed so that the views no longer reference the target after unbind.
    generallySeeTxtView.setOnClickListener(null);
    generallySeeTxtView = null;
    diagnosisTxtView.setOnClickListener(null);
    diagnosisTxtView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
