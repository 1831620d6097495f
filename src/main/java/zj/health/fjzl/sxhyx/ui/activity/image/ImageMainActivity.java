/*
 * Lists radiology cases page by page, filtered by hospital and status, and opens
 * ImageDetailActivity for a tapped case. Every reload goes through onRefresh, whether it comes
 * from initData, a filter choice or an ImageRefreshListEvent. getData then requests the page in
 * currentPage with the current hospital_id and case_status. Paging state and the adapter come from
 * MyBaseMainActivity; getData sets maxPage on success and steps currentPage back on failure. The
 * hospital choices come from the first successful reply and stay fixed afterwards.
 */
package zj.health.fjzl.sxhyx.ui.activity.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseMainActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.ImageMainAdapter;
import zj.health.fjzl.sxhyx.data.model.ImageListModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ImageRefreshListEvent;
import zj.health.fjzl.sxhyx.ui.activity.sonic.BUltraSonicMainActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * 放射病例列表：按医院、状态筛选，分页加载；点击进入 ImageDetailActivity，收到 ImageRefreshListEvent 时刷新
 */
public class ImageMainActivity extends MyBaseMainActivity<ImageListModel.ListCaseBean> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    /**
     * Filter values sent with every list request. Both start as "0" and are replaced only by the
     * selection dialogs.
     */
    private String hospital_id = "0";
    private String case_status = "0";
    /**
     * Null until a successful reply arrives; showHospitalList does nothing while it is null.
     */
    private List<ImageListModel.ListHospitalBean> hospitalList;

    @BindView(R.id.mImageMainHospitalTxt)
    TextView mImageMainHospitalTxt;
    @BindView(R.id.mImageMainStatusTxt)
    TextView mImageMainStatusTxt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("远程放射");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load takes the same onRefresh path as a pull-to-refresh, a filter change or a
        // refresh event.
        onRefresh();
    }

    @Override
    protected void getData() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The request body carries both filters, the stored token, and the paging values
                // from currentPage and the configured page size.
                Map<String, String> reqData = new HashMap<>();
                reqData.put("hospital_id", hospital_id);
                reqData.put("token", AppContext.getString("token"));
                reqData.put("case_status", case_status);
                reqData.put("page_no", String.valueOf(currentPage));
                reqData.put("page_size", AppConfig.MAX_LIST_PAGE_SIZE);
                ApiFactory.getImageApi().getList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        ParamsUtil.getParams("api.pacs.top.case.list", AppConfig.API_TYPE, AppConfig.API_VERSION, reqData)))
                        .enqueue(new Callback<ImageListModel>() {
                            @Override
                            public void onResponse(Call<ImageListModel> call, Response<ImageListModel> response) {
                                // With no parsed body, the loading indicator is stopped and
                                // currentPage steps back. For example, a failed load of page 3
                                // leaves it at 2, so the next load-more asks for page 3 again, and
                                // page 1 is never lowered. If nothing was ever shown, an empty
                                // adapter is installed so the empty view can appear with its
                                // message.
                                if (response.body() == null) {
                                    Trace.show(ImageMainActivity.this, response.message());
                                    mRecyclerView.setPullLoadMoreCompleted();
                                    if (currentPage > 1) currentPage--;
                                    if (adapter == null) {
                                        mRecyclerView.setAdapter(new ImageMainAdapter(ImageMainActivity.this,
                                                new ArrayList<ImageListModel.ListCaseBean>(), R.layout.item_image_main));
                                        mRecyclerView.showEmptyView();
                                        mEmptyTxt.setText("网络不畅");
                                    }
                                    return;
                                }
                                Trace.e("image", "onResponse: " + response.body().getRet_info());
                                // Stopped before the code check, so the indicator stops on both
                                // branches.
                                mRecyclerView.setPullLoadMoreCompleted();
                                if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                                    // Stores page_count from the reply as maxPage.
                                    maxPage = response.body().getPage_count();
                                    // Only the first successful reply sets the hospital choices,
                                    // so later replies filtered by hospital cannot shrink the
                                    // dialog's list.
                                    if (hospitalList == null)
                                        hospitalList = response.body().getList_hospital();
                                    setAdapter(response.body().getList_case());
                                } else {
                                    // A non-success code gets the same rollback and empty-view
                                    // handling as a missing body.
                                    if (currentPage > 1) currentPage--;
                                    if (adapter == null) {
                                        mRecyclerView.setAdapter(new ImageMainAdapter(ImageMainActivity.this,
                                                new ArrayList<ImageListModel.ListCaseBean>(), R.layout.item_image_main));
                                        mRecyclerView.showEmptyView();
                                        mEmptyTxt.setText("网络不畅");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ImageListModel> call, Throwable t) {
                                Trace.e("image", "onFailure: " + t.getMessage());
                                mRecyclerView.setPullLoadMoreCompleted();
                                // On a network failure the same rollback applies. If a list is
                                // already shown it stays, and only a message appears.
                                if (currentPage > 1) currentPage--;
                                if (adapter == null) {
                                    mRecyclerView.setAdapter(new ImageMainAdapter(ImageMainActivity.this,
                                            new ArrayList<ImageListModel.ListCaseBean>(), R.layout.item_image_main));
                                    mRecyclerView.showEmptyView();
                                    mEmptyTxt.setText("网络不畅");
                                } else
                                    Trace.show(ImageMainActivity.this, "网络不畅");
                            }
                        });
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 审批、退回、提交报告后刷新列表
     */
    @Subscribe
    public void onEvent(ImageRefreshListEvent event) {
        // Posted by ImageDetailActivity after a successful agree; reloads with the current
        // filters.
        onRefresh();
    }

    @OnClick(R.id.mImageMainZtrdLaL)
    public void showStatusList() {
        // Status names and ids come from BUltraSonicMainActivity's shared arrays. The chosen
        // position indexes both, so they must match in order and length.
        singleChooseDialogMaker(this, "选择状态", BUltraSonicMainActivity.statusList, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                mImageMainStatusTxt.setText(text);
                case_status = BUltraSonicMainActivity.statusIdList[position].toString();
                onRefresh();
            }
        });
    }

    @OnClick(R.id.mImageMainCodeIL)
    public void showHospitalList() {
        // Names are built in hospitalList order, so the dialog position maps straight back to the
        // matching hospital entry.
        if (hospitalList != null) {
            CharSequence[] hospitalNames = new CharSequence[hospitalList.size()];
            for (int i = 0; i < hospitalList.size(); i++)
                hospitalNames[i] = hospitalList.get(i).getHospital_name();
            singleChooseDialogMaker(this, "选择医院", hospitalNames, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    mImageMainHospitalTxt.setText(text);
                    // Choosing a hospital updates the filter and reloads at once.
                    hospital_id = String.valueOf(hospitalList.get(position).getHospital_id());
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected void initAdapter(List<ImageListModel.ListCaseBean> maincaseList) {
        // Item clicks pass the case's status and id as strings. ImageDetailActivity picks its
        // buttons from this status, not from its own reply.
        adapter = new ImageMainAdapter(this, maincaseList, R.layout.item_image_main);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                Intent intent = new Intent(ImageMainActivity.this, ImageDetailActivity.class);
                intent.putExtra(ImageDetailActivity.EXTRA_STATUS, String.valueOf(adapter.getItem(position).getCase_status()));
                intent.putExtra(ImageDetailActivity.EXTRA_ID, String.valueOf(adapter.getItem(position).getCase_id()));
                startActivity(intent);
            }
        });
    }

}
