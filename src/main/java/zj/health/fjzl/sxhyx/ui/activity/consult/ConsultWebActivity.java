/*
 * Displays a report attachment from a URL in a WebView with zoom, wide-viewport fitting and
 * JavaScript turned on. The URL comes from the EXTRA_URL intent extra and is read in
 * doSthBeforeSetView. initData loads it, and initEvent sets up the WebView settings and link
 * handling.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;

public class ConsultWebActivity extends MyBaseActivity {
    public static final String EXTRA_URL = "url";

    @BindView(R.id.mConsultFileWeb)
    WebView mConsultFileWeb;
    String url;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // The value is null if the caller gave no EXTRA_URL.
        url = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consult_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("报告附件查看");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mConsultFileWeb.loadUrl(url);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        mConsultFileWeb.getSettings().setSupportZoom(true);
        mConsultFileWeb.getSettings().setBuiltInZoomControls(true);
        mConsultFileWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A wide viewport together with overview mode makes a page start zoomed out to fit the
        // screen width.
        mConsultFileWeb.getSettings().setUseWideViewPort(true);
        mConsultFileWeb.getSettings().setLoadWithOverviewMode(true);
        mConsultFileWeb.getSettings().setJavaScriptEnabled(true);
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // passing it to another app.
        mConsultFileWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
