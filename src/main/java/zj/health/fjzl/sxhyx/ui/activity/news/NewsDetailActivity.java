/*
 * Shows one news item. The id from the launching Intent is sent to the news-detail API from a pool
 * thread. When the server answers with code 0, fillData writes the title and time and renders the
 * article HTML in a WebView. A null body or a failure is shown to the user, while a non-zero code
 * is only logged.
 */
package zj.health.fjzl.sxhyx.ui.activity.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.MainNewsDetailModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.data.proxy.UrlCollection;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class NewsDetailActivity extends MyBaseActivity {


    @BindView(R.id.mNavigationCenterTxt)
    TextView mNavigationCenterTxt;
    @BindView(R.id.mNewsTitleTxt)
    TextView mNewsTitleTxt;
    @BindView(R.id.mNewsDetailTimeTxt)
    TextView mNewsDetailTimeTxt;
    @BindView(R.id.mNewsDetailWeb)
    WebView mNewsDetailWeb;

    /**
     * Intent extra key callers use to pass the news id. It is read once in doSthBeforeSetView.
     */
    public static final String EXTRA_ID = "id";

    String id;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // initData sends this value as the "id" parameter; a missing extra leaves it null.
        id = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("新闻详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                // The map becomes the parameters of "api.get.news.detail", wrapped as a UTF-8 JSON
                // request body. enqueue is asynchronous, so the pool thread only starts the call
                // and returns.
                ApiFactory.getNewsApi().newsDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.get.news.detail", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<MainNewsDetailModel>() {
                    @Override
                    public void onResponse(Call<MainNewsDetailModel> call, Response<MainNewsDetailModel> response) {
                        // A null body means Retrofit produced no parsed result, for example on a
                        // non-2xx status, so the HTTP status message is shown instead.
                        if (response.body() == null) {
                            Trace.show(NewsDetailActivity.this, response.message());
                            return;
                        }
                        Trace.e("news", "onResponse: " + response.body().getRet_info());
                        // Only code 0 fills the page; any other code just logs ret_info and leaves
                        // the title, time and WebView unfilled.
                        if (response.body().getRet_code() == 0) {
                            fillData(response.body().getModel());
                        } else {
                            Trace.e(response.body().getRet_info());
                        }
                    }

                    @Override
                    public void onFailure(Call<MainNewsDetailModel> call, Throwable t) {
                        Trace.e("news", "onFailure: " + t.getMessage());
                        Trace.show(NewsDetailActivity.this, t.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    private void fillData(MainNewsDetailModel.ModelBean model) {
        mNewsTitleTxt.setText(model.getTitle());
        mNewsDetailTimeTxt.setText(model.getTime());
        // The article text is HTML, and the base URL lets relative links and images in it resolve
        // against the news web host.
        mNewsDetailWeb.loadDataWithBaseURL(UrlCollection.BaseUrlNewsWeb,model.getText(), "text/html; charset=UTF-8", null,null);
    }
}
