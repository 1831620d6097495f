/*
 * Shows a paged list of remote consultation records that can be narrowed by hospital and by
 * status. The hospital list is fetched once at start, and fillHospitalList then builds two pairs
 * of parallel lists: names for the pickers and IDs for the query. The pickers do nothing until
 * that has happened. Picking an entry stores its ID in hospitalID or statusID and calls onRefresh,
 * and getData reads both fields each time it builds a page request. A ConsultRefreshListEvent
 * posted on the EventBus also reloads the list, and tapping a row opens ConsultDetailActivity for
 * that record.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import zj.health.fjzl.sxhyx.data.adapter.ConsultMainAdapter;
import zj.health.fjzl.sxhyx.data.model.ConsultGetLightHospitalListModel;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientListModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ConsultRefreshListEvent;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class ConsultMainActivity extends MyBaseMainActivity<ConsultGetPatientListModel.ReturnParamsBean.ListBean> implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.mNavigationCenterTxt)
    TextView mNavigationCenterTxt;
    @BindView(R.id.mConsultMainHospitalTxt)
    TextView mConsultMainHospitalTxt;
    @BindView(R.id.mConsultMainStatusTxt)
    TextView mConsultMainStatusTxt;

    /**
     * "0" matches the "全部医院" entry at index 0 of hospitalIDList, so the first load asks for every
     * hospital.
     */
    private String hospitalID = "0";
    /**
     * Empty matches index 0 of statusIDList, which is the entry that asks for every status.
     */
    private String statusID = "";
    /**
     * Name lists and ID lists are parallel: index i of a name list pairs with index i of its ID
     * list. All four stay null until the hospital request succeeds.
     */
    List<String> hospitalList;
    List<String> hospitalIDList;
    List<String> statusList;
    List<String> statusIDList;

    @OnClick(R.id.mConsultMainHospitalTxt)
    public void showHospitalList() {
        // The list is null until fillHospitalList runs, so a tap before the hospital request
        // succeeds, or after it fails, does nothing.
        if (hospitalList != null) {
            CharSequence[] arr = new CharSequence[hospitalList.size()];
            for (int i = 0; i < hospitalList.size(); i++) {
                arr[i] = hospitalList.get(i);
            }

            singleChooseDialogMaker(this, "选择医院", arr, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    mConsultMainHospitalTxt.setText(text.toString());
                    // which indexes the ID list directly: picking the third name (which = 2) sends
                    // the ID of the second hospital in the response, because index 0 is the "all"
                    // entry.
                    hospitalID = hospitalIDList.get(which);
                    onRefresh();
                }
            });
        }
    }

    @OnClick(R.id.mConsultMainStatusTxt)
    public void showStatusList() {
        // statusList is filled together with the hospital lists, so this picker also waits on the
        // hospital request.
        if (statusList != null) {
            CharSequence[] arr = new CharSequence[statusList.size()];
            for (int i = 0; i < statusList.size(); i++) {
                arr[i] = statusList.get(i);
            }

            singleChooseDialogMaker(this, "选择查询状态", arr, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    mConsultMainStatusTxt.setText(text.toString());
                    // For example, picking "待付费" (which = 4) sets statusID to "5".
                    statusID = statusIDList.get(which);
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected boolean initCallback(Message msg) {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consult_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("远程会诊");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The hospital fetch and the first page load run independently, so the list can appear
        // before the pickers have any data.
        getHospitalData();
        onRefresh();
    }

    @Override
    protected void getData() {
        // enqueue is already asynchronous, so the pool thread only builds the request and hands it
        // off; results arrive in the callbacks.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // hospitalID and statusID are read when the request is built, so a picker change
                // followed by onRefresh filters the new request.
                map.put("page_size", AppConfig.MAX_LIST_PAGE_SIZE);
                map.put("page_no", String.valueOf(currentPage));
                map.put("hosid", hospitalID);
                map.put("status", statusID);
                map.put("token", AppContext.getString("token"));
                // ParamsUtil.getParams turns the map into the string that is sent as the JSON
                // body.
                Call<ConsultGetPatientListModel> call = ApiFactory.getConsultApi().getPatientList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams(map)));
                call.enqueue(new Callback<ConsultGetPatientListModel>() {
                    @Override
                    public void onResponse(Call<ConsultGetPatientListModel> call, Response<ConsultGetPatientListModel> response) {
                        // With no body, as after an HTTP error, the HTTP message is shown, the
                        // loading indicator is stopped and the page is backed out.
                        if (response.body() == null) {
                            Trace.show(ConsultMainActivity.this, response.message());
                            mRecyclerView.setPullLoadMoreCompleted();
                            // Steps the page counter back by one but never below 1, so a page that
                            // never arrived is not counted as loaded; a failed page 3 leaves
                            // currentPage at 2.
                            if (currentPage > 1) currentPage--;
                            // adapter is still null only if no page has loaded yet. An empty
                            // adapter is installed so the empty view can show the network message
                            // instead of a blank list.
                            if (adapter == null) {
                                mRecyclerView.setAdapter(new ConsultMainAdapter(ConsultMainActivity.this, new ArrayList<ConsultGetPatientListModel.ReturnParamsBean.ListBean>(), R.layout.item_consult_main));
                                mRecyclerView.showEmptyView();
                                mEmptyTxt.setText("网络不畅");
                            }
                            return;
                        }
                        Trace.e("remote", "onResponse: " + response.body().getReturn_code());
                        /** 请求结束 */
                        mRecyclerView.setPullLoadMoreCompleted();

                        // Return code 0 is success: page_count becomes maxPage, which bounds
                        // further paging, and the rows go to setAdapter.
                        if (response.body().getReturn_code() == 0) {
                            maxPage = response.body().getReturn_params().getPage_count();
                            setAdapter(response.body().getReturn_params().getList());
                        } else if (response.body().getReturn_code() == 401) {
                            AppContext.backToLogin(ConsultMainActivity.this, LoginActivity.class);
                        } else {
                            if (currentPage > 1) currentPage--;
                            Trace.show(ConsultMainActivity.this, response.body().getReturn_msg());
                            if (adapter == null) {
                                mRecyclerView.setAdapter(new ConsultMainAdapter(ConsultMainActivity.this, new ArrayList<ConsultGetPatientListModel.ReturnParamsBean.ListBean>(), R.layout.item_consult_main));
                                mRecyclerView.showEmptyView();
                                mEmptyTxt.setText("网络不畅");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ConsultGetPatientListModel> call, Throwable t) {
                        Trace.e("remote", "onFailure: " + t.getMessage());
                        /** 请求结束 */
                        mRecyclerView.setPullLoadMoreCompleted();
                        if (currentPage > 1) currentPage--;
                        // Only a first load shows the empty view; once rows are on screen, a toast
                        // reports the failure and the rows stay.
                        if (adapter == null) {
                            mRecyclerView.setAdapter(new ConsultMainAdapter(ConsultMainActivity.this, new ArrayList<ConsultGetPatientListModel.ReturnParamsBean.ListBean>(), R.layout.item_consult_main));
                            mRecyclerView.showEmptyView();
                            mEmptyTxt.setText("网络不畅");
                        } else {
                            Trace.show(ConsultMainActivity.this, "网络不畅");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initAdapter(final List<ConsultGetPatientListModel.ReturnParamsBean.ListBean> list) {
        // The click listener captures this list, so each position is looked up in this same list
        // object.
        adapter = new ConsultMainAdapter(this, list, R.layout.item_consult_main);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                Intent intent = new Intent(ConsultMainActivity.this, ConsultDetailActivity.class);
                // The record's ac_id goes to the detail screen as the "id" extra.
                intent.putExtra("id", list.get(position).getAc_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without that, the EventBus would keep a reference
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(ConsultRefreshListEvent event) {
        onRefresh();
    }

    private void getHospitalData() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // Asks for a single page of up to 100 hospitals; nothing here fetches later pages.
                map.put("isConsult", "0");
                map.put("page_size", "100");
                map.put("page_no", "1");
                map.put("token", AppContext.getString("token"));
                Call<ConsultGetLightHospitalListModel> call = ApiFactory.getConsultApi().getLightHospitalList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams(map)));
                call.enqueue(new Callback<ConsultGetLightHospitalListModel>() {
                    @Override
                    public void onResponse(Call<ConsultGetLightHospitalListModel> call, Response<ConsultGetLightHospitalListModel> response) {
                        // Any outcome other than code 0 leaves the four lists null, and
                        // getHospitalData runs only from initData, so both pickers stay inert for
                        // the life of this activity.
                        if (response.body() == null) {
                            Trace.show(ConsultMainActivity.this, response.message());
                            return;
                        }
                        Trace.e("remote", "onResponse: " + response.body().getReturn_code());
                        if (response.body().getReturn_code() == 0) {
                            fillHospitalList(response.body().getReturn_params());
                        } else if (response.body().getReturn_code() == 401) {
                            AppContext.backToLogin(ConsultMainActivity.this, LoginActivity.class);
                        } else {
                            Trace.show(ConsultMainActivity.this, response.body().getReturn_msg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ConsultGetLightHospitalListModel> call, Throwable t) {
                        // A failure is only logged, with no toast, and the pickers stay inert.
                        Trace.e("remote", "onFailure: " + t.getMessage());
                    }
                });
            }
        });
    }

    private void fillHospitalList(ConsultGetLightHospitalListModel.ReturnParamsBean mBean) {
        // Each list is rebuilt from scratch, with an "all" entry at index 0 of each pair.
        hospitalList = new ArrayList<>();
        hospitalIDList = new ArrayList<>();
        hospitalList.add("全部医院");
        hospitalIDList.add("0");
        for (int i = 0; i < mBean.getList().size(); i++) {
            hospitalList.add(mBean.getList().get(i).getShortHosName());
            // IDs are stored as strings because the request map holds only strings.
            hospitalIDList.add(mBean.getList().get(i).getId()+"");
        }

        // The status names are fixed here, not taken from the response. Each name must keep the
        // same index as its code in statusIDList, and the "" code at index 0 stands for all
        // statuses.
        statusList = new ArrayList<>();
        statusIDList = new ArrayList<>();
        statusList.add("全部状态");
        statusList.add("待提交");
        statusList.add("待修改");
        statusList.add("已取消");
        statusList.add("待付费");
        statusList.add("待安排");
        statusList.add("待会诊");
        statusList.add("待报告");
        statusList.add("待审核");
        statusList.add("不通过");
        statusList.add("已完成");
        statusList.add("已删除");
        statusList.add("会诊中");
        statusList.add("已结算");
        statusIDList.add("");
        statusIDList.add("1");
        statusIDList.add("2");
        statusIDList.add("3");
        statusIDList.add("5");
        statusIDList.add("6");
        statusIDList.add("7");
        statusIDList.add("8");
        statusIDList.add("9");
        statusIDList.add("10");
        statusIDList.add("11");
        statusIDList.add("12");
        statusIDList.add("14");
        statusIDList.add("21");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
