/*
 * Shows a paged list of incoming transfer patients for the current unit, filtered by a source
 * hospital and a status that the user picks from dialogs. Pull-down, either filter choice, the
 * first load and a TransInRefreshListEvent all go through onRefresh, which sets the page to 1 and
 * calls getData. getData builds the request on a pool thread and sends it with Retrofit's enqueue.
 * Its callback stores the page count and the hospital choices, then hands the rows to setAdapter,
 * which replaces or appends them. The hospital filter stays inert until hosList arrives with the
 * first successful response.
 */
package zj.health.fjzl.sxhyx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.TransInAdapter;
import zj.health.fjzl.sxhyx.data.model.TransInModelTrans;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.TransInRefreshListEvent;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransDetailActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * The fragment is its own PullLoadMoreListener, so pulling down calls onRefresh and reaching the
 * footer calls onLoadMore.
 */
public class TransInFragment extends MyBaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    @BindView(R.id.mTransInMainHospitalTxt)
    TextView mTransInMainHospitalTxt;
    @BindView(R.id.mTransInMainStatusTxt)
    TextView mTransInMainStatusTxt;
    @BindView(R.id.mTransInList)
    PullLoadMoreRecyclerView mTransInList;
    /**
     * Stays null until a response with r == 200 arrives, and each later success replaces it;
     * showHospitalList reads it to build its dialog.
     */
    private List<TransInModelTrans.HosListBean> hosList;
    private TransInAdapter adapter;
    /**
     * The 1-based page last requested: onRefresh sets it to 1, onLoadMore raises it, and any
     * failed load lowers it again when it is above 1.
     */
    private int currentPage;
    /**
     * The page count from the last successful response; onLoadMore and setAdapter compare
     * currentPage with it.
     */
    private int maxPage;
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    /**
     * Index-parallel to statusList, so dialog row i selects statusIdList[i]; for example, picking
     * row 2 sets case_status to "2".
     */
    public static final CharSequence[] statusIdList = {STATUS_0,STATUS_1,STATUS_2,STATUS_3};
    public static final CharSequence[] statusList = {"全部状态","待处理","已待床","拒绝申请"};
    /**
     * The value "0" means no hospital filter, and getData leaves out_hospital_id out of the
     * request while it holds "0".
     */
    private String out_hospital_id = "0";
    /**
     * The value "0" (row 0, STATUS_0) means all statuses, and getData likewise leaves the status
     * parameter out.
     */
    private String case_status = "0";
    @OnClick(R.id.mTransInMainStatusTxt)
    public void showStatusList(){
        singleChooseDialogMaker(getActivity(),"选择状态", statusList, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                mTransInMainStatusTxt.setText(text);
                case_status = statusIdList[position].toString();
                onRefresh();
            }
        });
    }

    @OnClick(R.id.mTransInMainHospitalTxt)
    public void showHospitalList(){
        if(hosList!=null){
            CharSequence[] arr = new CharSequence[hosList.size()];
            for (int i = 0; i < hosList.size(); i++) {
                arr[i] = hosList.get(i).getHospital_name();
            }
            singleChooseDialogMaker(getActivity(), "选择医院", arr, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    mTransInMainHospitalTxt.setText(text);
                    // The id is kept as a string because getData compares it with "0" and sends it
                    // as a string parameter.
                    out_hospital_id = String.valueOf(hosList.get(position).getHospital_id()) ;
                    onRefresh();
                }
            });
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_trans_in;
    }

    @Override
    protected void initView(View rootView, ViewGroup container) {
        mTransInList.setRefreshing(true);
        mTransInList.setFooterViewText("加载中");
        mTransInList.setFooterViewTextColor(R.color.white);
        mTransInList.setFooterViewBackgroundColor(R.color.trans_black);
        mTransInList.setColorSchemeResources(R.color.green039B48,R.color.orangeF5A623,R.color.blue1C97FC,R.color.grayB2B2B2,R.color.redFF6B68);
        View emptyView = getLayoutInflater(null).inflate(R.layout.layout_empty, null);
        mEmptyTxt = emptyView.findViewById(R.id.mEmptyTxt);
        mTransInList.setEmptyView(emptyView);
        mTransInList.setLinearLayout();
        mTransInList.setOnPullLoadMoreListener(this);
    }

    /**
     * The label inside the empty view; initView must set it before any response arrives, because
     * the error paths and setAdapter both write to it.
     */
    TextView mEmptyTxt;
    @Override
    protected void initData(Bundle savedInstanceState) {
        onRefresh();
    }

    /**
     * The filter fields and currentPage are read when the pool task runs, not when getData is
     * called, so any change made in between is what gets sent. The body is the JSON that
     * ParamsUtil builds for api.turn.in.patient.list, with the unit id from AppContext and the
     * configured page size.
     */
    private void getData() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                if(!out_hospital_id.equals("0"))
                params.put("out_hospital_id",out_hospital_id);
                if(!case_status.equals("0"))
                params.put("status",case_status);
                params.put("hospital_id",AppContext.getString("unitId"));
                params.put("page_no", String.valueOf(currentPage));
                params.put("page_size",AppConfig.MAX_LIST_PAGE_SIZE);
                ApiFactory.getTransApi().transInPatientList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        ParamsUtil.getParams("api.turn.in.patient.list", AppConfig.API_TYPE, AppConfig.API_VERSION, params)))
                        .enqueue(new Callback<TransInModelTrans>() {
                            @Override
                            public void onResponse(Call<TransInModelTrans> call, Response<TransInModelTrans> response) {
                                // A reply without a body counts as a failed page: the loader
                                // stops, and a page above 1 is handed back.
                                if (response.body() == null) {
                                    mTransInList.setPullLoadMoreCompleted();
                                    // For example, if load-more raised currentPage from 2 to 3 and
                                    // page 3 fails, currentPage drops back to 2.
                                    if (currentPage > 1) currentPage--;
                                    Trace.show(getContext(), response.message());
                                    return;
                                }
                                Trace.e("trans", "onResponse: "+response.body().getR());
                                mTransInList.setPullLoadMoreCompleted();
                                // Only r == 200 counts as success; maxPage and hosList are set
                                // before setAdapter, so its last-page check uses the new count.
                                if(response.body().getR() == 200){
                                    maxPage = response.body().getPage_count();
                                    hosList = response.body().getHosList();
                                    setAdapter(response.body().getList());
                                }else{
                                    Trace.e(response.body().getI());
                                    if (currentPage > 1) currentPage--;
                                    // An empty adapter is installed only if no list has been shown
                                    // yet, so the empty view can carry the network message; rows
                                    // already on screen are left as they are.
                                    if(adapter== null && getActivity() != null){
                                        TransInAdapter emptyAdapter = new TransInAdapter(getActivity(), new ArrayList<TransInModelTrans.ListBean>(),R.layout.item_trans_in );
                                        mTransInList.setAdapter(emptyAdapter);
                                        mTransInList.showEmptyView();
                                        mEmptyTxt.setText("网络不畅");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<TransInModelTrans> call, Throwable t) {
                                Trace.e("trans", "onFailure: "+ t.getMessage());
                                mTransInList.setPullLoadMoreCompleted();
                                if (currentPage > 1) currentPage--;
                                if(adapter== null && getActivity() != null) {
                                    TransInAdapter emptyAdapter = new TransInAdapter(getActivity(), new ArrayList<TransInModelTrans.ListBean>(), R.layout.item_trans_in);
                                    mTransInList.setAdapter(emptyAdapter);
                                    mTransInList.showEmptyView();
                                    mEmptyTxt.setText("网络不畅");
                                }else {
                                    Trace.show(getContext(), "网络不畅");
                                }
                            }
                        });
            }
        });
    }
    /**
     * The first successful page creates the adapter and wires item clicks. Later pages replace the
     * rows when currentPage is 1 (a refresh or filter change) and append otherwise. Nothing
     * happens while the fragment has no activity.
     */
    private void setAdapter(List<TransInModelTrans.ListBean> data) {
        if(getActivity() != null){
            if(adapter == null){
                adapter = new TransInAdapter(getActivity(),data,R.layout.item_trans_in );
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {
                        Intent intent = new Intent(getActivity(),TransDetailActivity.class);
                        // STATUS_1 and STATUS_3 map to action labels for TransDetailActivity; any
                        // other status sends an empty string.
                        String status = "";
                        //1 待处理，可同意或拒绝；3 已拒绝
                        switch (adapter.getItem(position).getStatus()){
                            case STATUS_1:
                                status = "同意/拒绝";
                                break;
                            case STATUS_3:
                                status = "拒绝";
                        }
                        intent.putExtra("status",status);
                        // The id is sent as a string by appending it to "".
                        intent.putExtra("id",adapter.getItem(position).getId()+"");
                        startActivity(intent);
                    }
                });
                mTransInList.setAdapter(adapter);
            }else {
                if(currentPage == 1 ){
                    adapter.replaceAll(data);
                }else {
                    adapter.addAll(data);
                }
            }
            if(data.size() == 0){
                mTransInList.showEmptyView();
                mEmptyTxt.setText("暂无数据");
            }else {
                mTransInList.showEmptyView();
            }
            // The footer switches to the end-of-data text when the page just loaded is the last
            // one, for example when currentPage and maxPage are both 3.
            if(currentPage == maxPage){
                mTransInList.setFooterViewText("已到达数据底部");
            }else {
                mTransInList.setFooterViewText("加载中");
            }
        }
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TransInRefreshListEvent transInRefreshListEvent) {
        onRefresh();
    }
    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
        mTransInList.setHasMore(true);
    }

    @Override
    public void onLoadMore() {
        // A page that fails to load steps currentPage back, so the next load-more asks for it again.
        // Fetches only while pages remain. Past the last page, the loading footer is closed after
        // 1000 ms and load-more is turned off.
        if(currentPage < maxPage){
            currentPage ++;
            getData();
        }else {
            mTransInList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTransInList.setPullLoadMoreCompleted();
                    mTransInList.setHasMore(false);
                }
            },1000);
        }
    }
}
