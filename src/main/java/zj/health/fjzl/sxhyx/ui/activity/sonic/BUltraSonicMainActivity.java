/*
 * Lists remote B-ultrasound cases page by page and lets the user filter them by hospital and by
 * status. getData sends the current hospital_id, case_status and page to the list API from a pool
 * thread. A good reply sets maxPage, keeps the first hospital list it sees and passes the cases to
 * setAdapter. Any failure rolls back the page and shows an empty view if no adapter exists yet.
 * Picking a filter from either dialog updates the matching field and calls onRefresh; tapping a
 * row opens BUltraSonicDetailActivity with that case's id and status code.
 */
package zj.health.fjzl.sxhyx.ui.activity.sonic;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseMainActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.BUltraSonicMainAdapter;
import zj.health.fjzl.sxhyx.data.model.BUltraSonicListModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class BUltraSonicMainActivity extends MyBaseMainActivity<BUltraSonicListModel.ListCaseBean> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    public static final String STATUS_0 = "0";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    public static final String STATUS_4 = "4";
    public static final String STATUS_5 = "5";
    /**
     * statusIdList and statusList are parallel arrays: the dialog shows statusList, and the tapped
     * position picks the code at the same index of statusIdList.
     */
    public static final CharSequence[] statusIdList = new CharSequence[]{STATUS_0, STATUS_2, STATUS_3, STATUS_4, STATUS_5};
    public static final CharSequence[] statusList = new CharSequence[]{"全部状态", "未审批", "待诊断", "已退回", "已诊断"};

    /**
     * Both filters start at "0", the value sent until the user chooses something else; "0" for
     * case_status is STATUS_0, shown as 全部状态.
     */
    private String hospital_id = "0";
    private String case_status = "0";
    /**
     * Hospital choices for the filter dialog, taken from the first successful list reply and not
     * replaced by later ones; null until then.
     */
    private List<BUltraSonicListModel.ListHospitalBean> hospitalList;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sonic_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("远程B超");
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
                // currentPage and page_size set which slice is requested. Every failure below
                // rolls currentPage back, so the next load asks for the same page again.
                reqData.put("page_no", String.valueOf(currentPage));
                reqData.put("page_size", AppConfig.MAX_LIST_PAGE_SIZE);
                reqData.put("type", "2");
                Call<BUltraSonicListModel> call = ApiFactory.getBUltrasonicApi().getList(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                ParamsUtil.getParams("api.bc.case.list", AppConfig.API_TYPE, AppConfig.API_VERSION, reqData)));
                call.enqueue(new Callback<BUltraSonicListModel>() {
                    @Override
                    public void onResponse(Call<BUltraSonicListModel> call, Response<BUltraSonicListModel> response) {
                        if (response.body() == null) {
                            Trace.show(BUltraSonicMainActivity.this, response.message());
                            mRecyclerView.setPullLoadMoreCompleted();
                            // Only pages above 1 are rolled back, so a failed first page stays at
                            // 1 rather than going to 0.
                            if (currentPage > 1) currentPage--;
                            // With no adapter yet, nothing was ever shown, so an empty adapter is
                            // attached just to host the empty view with the 网络不畅 text. With an
                            // adapter, the loaded rows are left as they are.
                            if (adapter == null) {
                                mRecyclerView.setAdapter(new BUltraSonicMainAdapter(BUltraSonicMainActivity.this,
                                        new ArrayList<BUltraSonicListModel.ListCaseBean>(), R.layout.item_sonic_main));
                                mRecyclerView.showEmptyView();
                                mEmptyTxt.setText("网络不畅");
                            }
                            return;
                        }

                        Trace.e("sonic", "onResponse: " + response.body().getRet_info());
                        mRecyclerView.setPullLoadMoreCompleted();
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            // page_count from the reply is stored as maxPage on each good page.
                            maxPage = response.body().getPage_count();
                            if (hospitalList == null)
                                hospitalList = response.body().getList_hospital();
                            setAdapter(response.body().getList_case());
                        } else {
                            // A body with r other than 200, or ret_code other than 0, is handled
                            // like a failed call but without a toast.
                            if (currentPage > 1) currentPage--;
                            if (adapter == null) {
                                mRecyclerView.setAdapter(new BUltraSonicMainAdapter(BUltraSonicMainActivity.this,
                                        new ArrayList<BUltraSonicListModel.ListCaseBean>(), R.layout.item_sonic_main));
                                mRecyclerView.showEmptyView();
                                mEmptyTxt.setText("网络不畅");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BUltraSonicListModel> call, Throwable t) {
                        Trace.e("sonic", "onFailure: " + t.getMessage());
                        mRecyclerView.setPullLoadMoreCompleted();
                        if (currentPage > 1) currentPage--;
                        if (adapter == null) {
                            mRecyclerView.setAdapter(new BUltraSonicMainAdapter(BUltraSonicMainActivity.this,
                                    new ArrayList<BUltraSonicListModel.ListCaseBean>(), R.layout.item_sonic_main));
                            mRecyclerView.showEmptyView();
                            mEmptyTxt.setText("网络不畅");
                        } else
                            Trace.show(BUltraSonicMainActivity.this, "网络不畅");
                    }
                });
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @BindView(R.id.mSonicMainHospitalTxt)
    TextView mSonicMainHospitalTxt;
    @BindView(R.id.mSonicMainStatusTxt)
    TextView mSonicMainStatusTxt;

    @OnClick(R.id.mSonicMainZtrdLaL)
    public void showStatusList() {
        singleChooseDialogMaker(this, "选择状态", statusList, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                mSonicMainStatusTxt.setText(text);
                // Example: choosing 待诊断 at position 2 sets case_status to statusIdList[2], which
                // is "3", then reloads.
                case_status = statusIdList[position].toString();
                onRefresh();
            }
        });
    }

    @OnClick(R.id.mSonicMainCodeIL)
    public void showHospitalList() {
        // Before the first good reply, hospitalList is null and the tap does nothing.
        if (hospitalList != null) {
            CharSequence[] hospitalNames = new CharSequence[hospitalList.size()];
            for (int i = 0; i < hospitalList.size(); i++)
                hospitalNames[i] = hospitalList.get(i).getHospital_name();
            singleChooseDialogMaker(this, "选择医院", hospitalNames, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    mSonicMainHospitalTxt.setText(text);
                    // The tapped position indexes hospitalList directly, the same list the names
                    // array was built from, so name and id stay matched.
                    hospital_id = String.valueOf(hospitalList.get(position).getHospital_id());
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected void initAdapter(List<BUltraSonicListModel.ListCaseBean> maincaseList) {
        // The adapter is stored in the inherited field, which the error paths above test to tell a
        // first load from a later one.
        adapter = new BUltraSonicMainAdapter(this, maincaseList, R.layout.item_sonic_main);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                Intent intent = new Intent(BUltraSonicMainActivity.this, BUltraSonicDetailActivity.class);
                // Status and id are read from the adapter's item at the tapped position and sent
                // as strings; the detail screen switches on this status to pick its label.
                intent.putExtra(BUltraSonicDetailActivity.EXTRA_STATUS, String.valueOf(adapter.getItem(position).getCase_status()));
                intent.putExtra(BUltraSonicDetailActivity.EXTRA_ID, String.valueOf(adapter.getItem(position).getCase_id()));
                startActivity(intent);
            }
        });
    }

}
