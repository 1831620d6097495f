/*
 * Connects PathologyWriteReportActivity to its layout. It finds the photo grid, the three text
 * boxes and the four buttons by id, stores them in the activity's fields, and wires the next,
 * send, captcha-mode and password-mode buttons to next, getCaptcha, showCaptcha and showAccount.
 * The button views are also kept here so unbind can detach their listeners. Construction must come
 * before any use of those fields, and unbind, allowed only once, nulls them all.
 */
package zj.health.fjzl.sxhyx.ui.activity.pathology;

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

public class PathologyWriteReportActivity_ViewBinding<T extends PathologyWriteReportActivity> implements Unbinder {
	protected T target;

	/**
	 * Held only so unbind can remove the click listeners set here; the activity's own fields are
	 * cleared separately.
	 */
	private View nextView;
	private View getCaptchaView;
	private View showCaptchaView;
	private View showAccountView;

	@UiThread
	public PathologyWriteReportActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mPathologyPhotoNiPL = Utils.findRequiredViewAsType(source, R.id.mPathologyPhotoNiPL, "field 'mPathologyPhotoNiPL'", BGASortableNinePhotoLayout.class);
		// The description names both the field and the handler method, so a missing view's error
		// points at both.
		view = Utils.findRequiredView(source, R.id.mPathologyNextBtn, "field 'mPathologyNextBtn' and method 'next'");
		target.mPathologyNextBtn = Utils.castView(view, R.id.mPathologyNextBtn, "field 'mPathologyNextBtn'", Button.class);
		nextView = view;
		// The debouncing listener drops a click that arrives before the previous one's re-enable
		// has run on the main thread, so a fast double tap calls next once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The listener captures the final target, so it would still reach the activity
				// after this.target is cleared; unbind removes the listener to cut that path.
				target.next();
			}
		});

		target.mPathologyDiagnosisEdt = Utils.findRequiredViewAsType(source, R.id.mPathologyDiagnosisEdt, "field 'mPathologyDiagnosisEdt'", EditText.class);
		target.mPathologyGenerallySeeEdt = Utils.findRequiredViewAsType(source, R.id.mPathologyGenerallySeeEdt, "field 'mPathologyGenerallySeeEdt'", EditText.class);
		target.mPathologyVerifyEdt = Utils.findRequiredViewAsType(source, R.id.mPathologyVerifyEdt, "field 'mPathologyVerifyEdt'", EditText.class);
		view = Utils.findRequiredView(source, R.id.mPathologySendBtn, "field 'mPathologySendBtn' and method 'getCaptcha'");
		target.mPathologySendBtn = Utils.castView(view, R.id.mPathologySendBtn, "field 'mPathologySendBtn'", Button.class);
		getCaptchaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.getCaptcha();
			}
		});

		view = Utils.findRequiredView(source, R.id.mPathologyCaptchaBtn, "field 'mPathologyCaptchaBtn' and method 'showCaptcha'");
		target.mPathologyCaptchaBtn = Utils.castView(view, R.id.mPathologyCaptchaBtn, "field 'mPathologyCaptchaBtn'", Button.class);
		showCaptchaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showCaptcha();
			}
		});

		view = Utils.findRequiredView(source, R.id.mPathologyAccountBtn, "field 'mPathologyAccountBtn' and method 'showAccount'");
		target.mPathologyAccountBtn = Utils.castView(view, R.id.mPathologyAccountBtn, "field 'mPathologyAccountBtn'", Button.class);
		showAccountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showAccount();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mPathologyPhotoNiPL = null;
		target.mPathologyDiagnosisEdt = null;
		target.mPathologyGenerallySeeEdt = null;
		target.mPathologyVerifyEdt = null;
		target.mPathologyNextBtn = null;
		target.mPathologySendBtn = null;
		target.mPathologyCaptchaBtn = null;
		target.mPathologyAccountBtn = null;

		// Removing the listeners keeps later clicks from reaching an activity whose view fields
		// are now null.
		nextView.setOnClickListener(null);
		nextView = null;
		getCaptchaView.setOnClickListener(null);
		getCaptchaView = null;
		showCaptchaView.setOnClickListener(null);
		showCaptchaView = null;
		showAccountView.setOnClickListener(null);
		showAccountView = null;

		this.target = null;
	}
}
