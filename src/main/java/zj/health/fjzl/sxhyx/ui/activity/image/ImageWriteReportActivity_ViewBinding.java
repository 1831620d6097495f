/*
 * Connects the report screen's layout to its fields. The constructor finds six required views,
 * assigns them to the target activity's fields, and wires the next-step and send-code buttons to
 * next and getCaptcha through debounced click listeners. unbind reverses all of this, clearing the
 * fields and listeners, and must be called at most once.
 */
package zj.health.fjzl.sxhyx.ui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import zj.health.fjzl.sxhyx.R;

public class ImageWriteReportActivity_ViewBinding<T extends ImageWriteReportActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, and a later unbind call detects that.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131558664;

  private View view2131558663;

  @UiThread
  public ImageWriteReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails straight away when the id is missing from the layout or the
    // view has a different type, instead of leaving the field null.
    target.mImagePhotoNiPL = Utils.findRequiredViewAsType(source, R.id.mImagePhotoNiPL, "field 'mImagePhotoNiPL'", BGASortableNinePhotoLayout.class);
    target.mImageDiagnosisEdt = Utils.findRequiredViewAsType(source, R.id.mImageDiagnosisEdt, "field 'mImageDiagnosisEdt'", EditText.class);
    target.mImageGenerallySeeEdt = Utils.findRequiredViewAsType(source, R.id.mImageGenerallySeeEdt, "field 'mImageGenerallySeeEdt'", EditText.class);
    target.mImageVerifyEdt = Utils.findRequiredViewAsType(source, R.id.mImageVerifyEdt, "field 'mImageVerifyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mImageNextBtn, "field 'mImageNextBtn' and method 'next'");
    target.mImageNextBtn = Utils.castView(view, R.id.mImageNextBtn, "field 'mImageNextBtn'", Button.class);
    view2131558664 = view;
    // The debounced listener suppresses rapid repeat taps before calling next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.mImageSendBtn, "field 'mImageSendBtn' and method 'getCaptcha'");
    target.mImageSendBtn = Utils.castView(view, R.id.mImageSendBtn, "field 'mImageSendBtn'", Button.class);
    view2131558663 = view;
    // The send-code button calls getCaptcha in the same debounced way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImagePhotoNiPL = null;
    target.mImageDiagnosisEdt = null;
    target.mImageGenerallySeeEdt = null;
    target.mImageVerifyEdt = null;
    target.mImageNextBtn = null;
    target.mImageSendBtn = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131558664.setOnClickListener(null);
    view2131558664 = null;
    view2131558663.setOnClickListener(null);
    view2131558663 = null;

    this.target = null;
  }
}
