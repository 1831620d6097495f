/*
 * Lists pathology slides and opens a tapped slide's URL in GenerallySeeActivity. initData reads
 * three arguments and picks one of two requests. From the consultation screen it asks for slides
 * by ucmed_clinic_id with the method "api.pt.slide.list". Otherwise it asks by case_id, taken from
 * the "id" argument, with "api.bl.top.slide.list". Both send a ParamsUtil-built JSON body from a
 * pool thread and handle the reply the same way: a body with r of 200 and ret_code of 0 fills a
 * RecordPathologyAdapter using item_record_image, and anything else reveals the empty frame.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.byteam.superadapter.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.RecordPathologyAdapter;
import zj.health.fjzl.sxhyx.data.model.PathologySlideModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class RecordPathologyFragment extends MyBaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mEmptyFrL)
    FrameLayout mEmptyFrL;//当没有数据时要显示一个view，告诉用户没有数据

    private String ucmed_clinic_id;
    /**
     * Case id sent as case_id on the record path; the consultation path never reads it.
     */
    private String id;
    /**
     * Bundle key that callers set to true to select the consultation request instead of the case
     * request.
     */
    public static final String EXTRA_IS_FROM_CONSULT = "is_from_consult";
    private boolean isFromConsult = false;//是否从会诊界面进来的

    private RecordPathologyAdapter adapter;

    public static RecordPathologyFragment getInstance(Bundle bundle) {
        RecordPathologyFragment fragment = new RecordPathologyFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_record_main;
    }

    @Override
    protected void initView(View rootView, ViewGroup container) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ucmed_clinic_id = getArguments().getString("ucmed_clinic_id");
        // getBoolean returns false when the key is absent, so a Bundle without
        // EXTRA_IS_FROM_CONSULT always takes the slideList path.
        isFromConsult = getArguments().getBoolean(EXTRA_IS_FROM_CONSULT);
        id = getArguments().getString("id");

        if (isFromConsult) {
            consultSlideList();
        } else {
            slideList();
        }

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    /**
     * 从会诊界面跳转进来的
     */
    private void consultSlideList() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("ucmed_clinic_id", ucmed_clinic_id);
                // ParamsUtil builds the body from the method name, AppConfig.API_TYPE, AppConfig.API_VERSION and the map, and
                // it is sent as UTF-8 JSON. This path is keyed by ucmed_clinic_id.
                ApiFactory.getPathologyApi().consultSlideList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pt.slide.list", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<PathologySlideModel>() {
                    @Override
                    public void onResponse(Call<PathologySlideModel> call, Response<PathologySlideModel> response) {
                        // A null body, such as Retrofit gives for a non-2xx status, leaves nothing
                        // to list, so only the empty frame is shown.
                        if (response.body() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }
                        Trace.e("record", "onResponse: " + response.body().getRet_info());
                        // This API signals success differently from the record APIs in the sibling
                        // fragments: r must equal 200 and ret_code must be 0. A detached fragment,
                        // where getContext() is null, also stops here before any adapter is built.
                        if (response.body().getR() != 200 || response.body().getRet_code() != 0 || getContext() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The adapter takes list_slide directly, and each row uses the image
                        // layout item_record_image.
                        adapter = new RecordPathologyAdapter(getContext(), response.body().getList_slide(), R.layout.item_record_image);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int viewType, int position) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), GenerallySeeActivity.class);
                                // The listener reads the adapter field when the tap happens, not a
                                // list captured at creation, so it uses whichever adapter this
                                // fragment assigned last.
                                intent.putExtra("slide_url", adapter.getItem(position).getSlide_url());
                                startActivity(intent);
                            }
                        });

                        mRecyclerView.setAdapter(adapter);
                        // An empty list_slide still attaches the adapter and then shows the empty
                        // frame over it.
                        if (adapter.getCount() == 0) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<PathologySlideModel> call, Throwable t) {
                        // Failures are logged under the "record" tag and fall back to the same
                        // empty frame as a bad response.
                        Trace.e("record", "onFailure: " + t.getMessage());
                        mEmptyFrL.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

    }

    /**
     * 从记录界面点击进来的
     */
    private void slideList() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // The record path is keyed by case id, not clinic id; if the "id" argument was
                // missing, the map holds a null value for case_id.
                map.put("case_id", id);
                // Same request shape as the consultation path; only the method name
                // "api.bl.top.slide.list" and the map key differ.
                ApiFactory.getPathologyApi().slideList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.bl.top.slide.list", AppConfig.API_TYPE, AppConfig.API_VERSION, map))).enqueue(new Callback<PathologySlideModel>() {
                    @Override
                    public void onResponse(Call<PathologySlideModel> call, Response<PathologySlideModel> response) {
                        if (response.body() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }
                        Trace.e("record", "onResponse: " + response.body().getRet_info());
                        // Same success test as the consultation path: r of 200, ret_code of 0 and
                        // a fragment still attached to a Context.
                        if (response.body().getR() != 200 || response.body().getRet_code() != 0 || getContext() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }

                        adapter = new RecordPathologyAdapter(getContext(), response.body().getList_slide(), R.layout.item_record_image);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int viewType, int position) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), GenerallySeeActivity.class);
                                // Only the slide URL is forwarded, under the "slide_url" key;
                                // GenerallySeeActivity receives nothing else about the slide.
                                intent.putExtra("slide_url", adapter.getItem(position).getSlide_url());
                                startActivity(intent);
                            }
                        });

                        mRecyclerView.setAdapter(adapter);
                        // A reply with no slides still ends on the empty frame, after the empty
                        // adapter is attached.
                        if (adapter.getCount() == 0) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<PathologySlideModel> call, Throwable t) {
                        Trace.e("record", "onFailure: " + t.getMessage());
                        mEmptyFrL.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

    }
}
