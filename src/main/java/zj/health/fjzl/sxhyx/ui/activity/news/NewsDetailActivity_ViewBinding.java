package zj.health.fjzl.sxhyx.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zj.health.fjzl.sxhyx.R;

/**
 * Binds NewsDetailActivity's title bar, title, time and body views. Every lookup is required.
 */
public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNavigationCenterTxt = Utils.findRequiredViewAsType(source, R.id.mNavigationCenterTxt, "field 'mNavigationCenterTxt'", TextView.class);
    target.mNewsTitleTxt = Utils.findRequiredViewAsType(source, R.id.mNewsTitleTxt, "field 'mNewsTitleTxt'", TextView.class);
    target.mNewsDetailTimeTxt = Utils.findRequiredViewAsType(source, R.id.mNewsDetailTimeTxt, "field 'mNewsDetailTimeTxt'", TextView.class);
    target.mNewsDetailWeb = Utils.findRequiredViewAsType(source, R.id.mNewsDetailWeb, "field 'mNewsDetailWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationCenterTxt = null;
    target.mNewsTitleTxt = null;
    target.mNewsDetailTimeTxt = null;
    target.mNewsDetailWeb = null;

    this.target = null;
  }
}
