/*
 * Builds the home tab. initView finds the carousel pager and the news list and attaches an opening
 * handler to each module entry button. initData then starts two independent requests: carousel
 * items, and the first page of news. Each request is queued from a pool thread with Retrofit's
 * enqueue. Its callback fills the pager or the list adapter only when the reply code is 0 and the
 * fragment is still attached. Carousel pages and news rows both open the same news detail screen
 * by id through toNewsDetail.
 */
package zj.health.fjzl.sxhyx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.byteam.superadapter.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.pt.global.util.ImageLoader;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.MainNewsAdapter;
import zj.health.fjzl.sxhyx.data.model.MainCarouselModel;
import zj.health.fjzl.sxhyx.data.model.MainNewsModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.image.ImageMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.news.NewsDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.pathology.PathologyMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.sonic.BUltraSonicMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransMainActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * 主页的「首页」页
 */
public class MainPageFragment extends MyBaseFragment {

    /**
     * Assigned in initView by findViewById rather than by binding annotations; setCarousel and the
     * news callback use them after replies arrive.
     */
    ViewPager mMainCarouselVp;
    RecyclerView mMainNewsRv;
    /**
     * A field rather than a local, so the item click listener can read entries back from the
     * adapter by position.
     */
    private MainNewsAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main_page;
    }

    @Override
    protected void initView(View rootView, ViewGroup container) {
        mMainCarouselVp = rootView.findViewById(R.id.mMainCarouselVp);
        mMainNewsRv = rootView.findViewById(R.id.mMainNewsRv);
        // The layout manager is set up front because a RecyclerView lays out nothing without one,
        // even after its adapter arrives later.
        mMainNewsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 各模块入口
        // 转诊
        entry(rootView, R.id.mMainTransImgBtn, TransMainActivity.class);
        // 会诊
        entry(rootView, R.id.mMainConsultImgBtn, ConsultMainActivity.class);
        // 病理
        entry(rootView, R.id.mMainPathologyImgBtn, PathologyMainActivity.class);
        // 放射
        entry(rootView, R.id.mMainImageImgBtn, ImageMainActivity.class);
        // B超
        entry(rootView, R.id.mMainSonicImgBtn, BUltraSonicMainActivity.class);
    }

    /* 点击入口 id 打开模块页面 screen */
    private void entry(View rootView, int id, final Class<?> screen) {
        // Each id must exist in rootView; for a missing id findViewById returns null and this call
        // throws during setup.
        rootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screen is captured per listener, so each entry button keeps its own target
                // activity class.
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    /* 打开新闻详情 */
    private void toNewsDetail(int id) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        // The numeric id travels as a String extra under EXTRA_ID; for example, 42 becomes "42".
        intent.putExtra(NewsDetailActivity.EXTRA_ID, String.valueOf(id));
        startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The two requests are independent and may finish in either order; each fills only its own
        // view.
        getCarousel();
        getNewsList();
    }

    /* 轮播新闻 */
    private void getCarousel() {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, which is what lets
        // onResponse touch views.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // The carousel and the news list read different channel ids from AppConfig.
                map.put("channel_id", AppConfig.carousel_channel_id);
                ApiFactory.getNewsApi().carousel(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.get.news.carousel", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<MainCarouselModel>() {
                    @Override
                    public void onResponse(Call<MainCarouselModel> call, Response<MainCarouselModel> response) {
                        Trace.e("news", "onResponse: " + response.body().getRet_info());
                        // getActivity() != null checks that the fragment is still attached, since
                        // the reply can arrive after it has left its activity.
                        if (response.body().getRet_code() == 0 && getActivity() != null) {
                            setCarousel(response.body().getList());
                        }
                    }

                    @Override
                    public void onFailure(Call<MainCarouselModel> call, Throwable t) {
                        Trace.e("news", "onFailure: " + t.getMessage());
                    }
                });
            }
        });
    }

    private void setCarousel(final List<MainCarouselModel.ListBean> list) {
        // A new adapter replaces any earlier one each time a carousel reply is applied; list is
        // captured and read by every adapter method.
        mMainCarouselVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page View itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // item is final so the click listener below opens the detail for this page's own
                // entry.
                final MainCarouselModel.ListBean item = list.get(position);
                // attachToRoot is false because the view is added to container explicitly below,
                // as PagerAdapter expects.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_carousel, container, false);
                ((TextView) view.findViewById(R.id.mCarouselTitleTxt)).setText(item.getTitle());
                ImageLoader.loadImage(getActivity(), item.getImg(), view.findViewById(R.id.mCarouselImg));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toNewsDetail(item.getId());
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same View that instantiateItem returned, since that View served as
                // the key object.
                container.removeView((View) object);
            }
        });
    }

    /* 新闻列表 */
    private void getNewsList() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("channel_id", AppConfig.news_list_channel_id);
                // Only page 1 is requested, holding at most MAX_LIST_PAGE_SIZE items; no further
                // pages are loaded here.
                map.put("page_no", "1");
                map.put("page_size", AppConfig.MAX_LIST_PAGE_SIZE);
                ApiFactory.getNewsApi().newsList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.get.news.list", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<MainNewsModel>() {
                    @Override
                    public void onResponse(Call<MainNewsModel> call, Response<MainNewsModel> response) {
                        Trace.e("news", "onResponse: " + response.body().getRet_info());
                        if (response.body().getRet_code() == 0 && getActivity() != null) {
                            // Each successful reply builds a new adapter over the returned list,
                            // replacing the previous one.
                            adapter = new MainNewsAdapter(getActivity(), response.body().getList(), R.layout.item_main_news);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, int viewType, int position) {
                                    // Reads the clicked row through the adapter field, which at
                                    // this point refers to the adapter created in this same reply.
                                    toNewsDetail(adapter.getItem(position).getId());
                                }
                            });
                            mMainNewsRv.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<MainNewsModel> call, Throwable t) {
                        Trace.e("news", "onFailure: " + t.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
