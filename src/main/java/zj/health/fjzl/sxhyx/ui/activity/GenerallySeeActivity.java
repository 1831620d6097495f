/*
 * Opens a URL passed in the Intent in a WebView with zoom and JavaScript enabled. Hooks of the
 * base class split the work: doSthBeforeSetView stores the URL in a field, initData loads it and
 * initEvent configures the view, so the URL has to be read before initData runs.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;

/**
 * 通用查看：切片、附件、影像，网页打开 slide_url
 */
public class GenerallySeeActivity extends MyBaseActivity {

    /**
     * Key callers must use when putting the URL in the Intent.
     */
    public static final String EXTRA_SLIDE_URL = "slide_url";

    @BindView(R.id.mGenerallySeeWeb)
    WebView mGenerallySeeWeb;

    private String url;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // getStringExtra returns null when the extra is missing.
        url = getIntent().getStringExtra(EXTRA_SLIDE_URL);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_generally_see;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("查看");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mGenerallySeeWeb.loadUrl(url);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        mGenerallySeeWeb.getSettings().setSupportZoom(true);
        mGenerallySeeWeb.getSettings().setBuiltInZoomControls(true);
        mGenerallySeeWeb.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开
        mGenerallySeeWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the link is already handled, so it does not
                // load it a second time.
                return true;
            }
        });
    }
}
