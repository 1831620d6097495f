package zj.health.fjzl.sxhyx.ui.activity.pathology;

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
import zj.health.fjzl.sxhyx.data.adapter.PathologyMainAdapter;
import zj.health.fjzl.sxhyx.data.model.PathologyListModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.PathologyRefreshListEvent;
import zj.health.fjzl.sxhyx.ui.activity.sonic.BUltraSonicMainActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * 病理病例列表：按医院、状态筛选，分页加载；点击一行打开 PathologyDetailActivity，
 * 收到 PathologyRefreshListEvent 时重新加载
 */
public class PathologyMainActivity extends MyBaseMainActivity<PathologyListModel.ListCaseBean> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private String hospital_id = "0";
    private String case_status = "0";
    private List<PathologyListModel.ListHospitalBean> hospitalList;

    @BindView(R.id.mPathologyMainHospitalTxt)
    TextView mPathologyMainHospitalTxt;
    @BindView(R.id.mPathologyMainStatusTxt)
    TextView mPathologyMainStatusTxt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pathology_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("远程病理");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        onRefresh();
    }

    @Override
    protected void getData() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> reqData = new HashMap<>();
                reqData.put("hospital_id", hospital_id);
                reqData.put("token", AppContext.getString("token"));
                reqData.put("case_status", case_status);
                reqData.put("page_no", String.valueOf(currentPage));
                reqData.put("page_size", "10");
                Call<PathologyListModel> call = ApiFactory.getPathologyApi().getList(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                ParamsUtil.getParams("api.bl.top.case.list", AppConfig.API_TYPE, AppConfig.API_VERSION, reqData)));
                call.enqueue(new Callback<PathologyListModel>() {
                    @Override
                    public void onResponse(Call<PathologyListModel> call, Response<PathologyListModel> response) {
                        if (response.body() == null) {
                            Trace.show(PathologyMainActivity.this, response.message());
                            mRecyclerView.setPullLoadMoreCompleted();
                            if (currentPage > 1) currentPage--;
                            return;
                        }
                        Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                        mRecyclerView.setPullLoadMoreCompleted();
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            maxPage = response.body().getPage_count();
                            // 医院列表只取第一次成功返回的
                            if (hospitalList == null)
                                hospitalList = response.body().getList_hospital();
                            setAdapter(response.body().getList_case());
                        } else {
                            if (currentPage > 1) currentPage--;
                            if (adapter == null) {
                                mRecyclerView.setAdapter(new PathologyMainAdapter(PathologyMainActivity.this,
                                        new ArrayList<PathologyListModel.ListCaseBean>(), R.layout.item_pathology_main));
                                mRecyclerView.showEmptyView();
                                mEmptyTxt.setText("网络不畅");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PathologyListModel> call, Throwable t) {
                        Trace.e("pathology", "onFailure: " + t.getMessage());
                        mRecyclerView.setPullLoadMoreCompleted();
                        if (currentPage > 1) currentPage--;
                        if (adapter == null) {
                            mRecyclerView.setAdapter(new PathologyMainAdapter(PathologyMainActivity.this,
                                    new ArrayList<PathologyListModel.ListCaseBean>(), R.layout.item_pathology_main));
                            mRecyclerView.showEmptyView();
                            mEmptyTxt.setText("网络不畅");
                        } else
                            Trace.show(PathologyMainActivity.this, "网络不畅");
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
     * 同意、退回、提交报告后刷新列表
     */
    @Subscribe
    public void onEvent(PathologyRefreshListEvent event) {
        onRefresh();
    }

    @OnClick(R.id.mPathologyMainZtrdLaL)
    public void showStatusList() {
        singleChooseDialogMaker(this, "选择状态", BUltraSonicMainActivity.statusList, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                mPathologyMainStatusTxt.setText(text);
                case_status = BUltraSonicMainActivity.statusIdList[position].toString();
                onRefresh();
            }
        });
    }

    @OnClick(R.id.mPathologyMainCodeIL)
    public void showHospitalList() {
        if (hospitalList != null) {
            CharSequence[] hospitalNames = new CharSequence[hospitalList.size()];
            for (int i = 0; i < hospitalList.size(); i++)
                hospitalNames[i] = hospitalList.get(i).getHospital_name();
            singleChooseDialogMaker(this, "选择医院", hospitalNames, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    mPathologyMainHospitalTxt.setText(text);
                    hospital_id = String.valueOf(hospitalList.get(position).getHospital_id());
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected void initAdapter(List<PathologyListModel.ListCaseBean> maincaseList) {
        adapter = new PathologyMainAdapter(this, maincaseList, R.layout.item_pathology_main);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                Intent intent = new Intent(PathologyMainActivity.this, PathologyDetailActivity.class);
                intent.putExtra(PathologyDetailActivity.EXTRA_STATUS, String.valueOf(adapter.getItem(position).getCase_status()));
                intent.putExtra(PathologyDetailActivity.EXTRA_ID, String.valueOf(adapter.getItem(position).getCase_id()));
                startActivity(intent);
            }
        });
    }

}
