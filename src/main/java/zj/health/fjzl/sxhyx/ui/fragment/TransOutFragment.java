/*
 * Shows a paged list of outgoing transfer patients for the current unit, filtered by a hospital
 * and a status that the user picks from dialogs. Pull-down, either filter choice, the first load
 * and a TransOutRefreshListEvent all call onRefresh, which sets the page to 1 and calls getData.
 * getData sends api.turn.out.patient.list from a pool thread. Its callback stores the page count
 * and the hospital choices, then passes the rows to setAdapter, which replaces or appends them.
 * EventBus registration runs from initEvent to onDestroy.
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
import zj.health.fjzl.sxhyx.data.adapter.TransOutAdapter;
import zj.health.fjzl.sxhyx.data.model.TransOutModelTrans;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.TransOutRefreshListEvent;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransDetailActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * As its own PullLoadMoreListener, the fragment receives pull-down as onRefresh and footer reach
 * as onLoadMore.
 */
public class TransOutFragment extends MyBaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    @BindView(R.id.mTransOutMainHospitalTxt)
    TextView mTransOutMainHospitalTxt;
    @BindView(R.id.mTransOutMainStatusTxt)
    TextView mTransOutMainStatusTxt;
    @BindView(R.id.mTransOutList)
    PullLoadMoreRecyclerView mTransOutList;
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    /**
     * Index-parallel to statusList, so picking row 3 sets case_status to "3".
     */
    public static final CharSequence[] statusIdList = {STATUS_0,STATUS_1,STATUS_2,STATUS_3};
    public static final CharSequence[] statusList = {"全部状态","申请已发送","申请获得同意","申请未获同意"};
    /**
     * Stays null until the first successful page; the error paths check for null to decide whether
     * to install an empty adapter.
     */
    private TransOutAdapter adapter;
    /**
     * The 1-based page last requested: onRefresh sets it to 1, onLoadMore raises it, and a failed
     * load lowers it when it is above 1.
     */
    private int currentPage;
    /**
     * The page count from the last successful response, compared with currentPage.
     */
    private int maxPage;
    /**
     * The value "0" means no hospital filter, and in_hospital_id is sent only when it differs from
     * "0".
     */
    private String in_hospital_id = "0";
    /**
     * The value "0", which is row 0 of the status dialog, leaves the status parameter out of the
     * request.
     */
    private String case_status = "0";
    /**
     * Stays null until a response with r == 200 arrives, so the hospital dialog cannot open before
     * then.
     */
    private List<TransOutModelTrans.HosListBean> hosList;
    @OnClick(R.id.mTransOutMainStatusTxt)
    public void showStatusList(){
        singleChooseDialogMaker(getActivity(),"选择状态", statusList, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                mTransOutMainStatusTxt.setText(text);
                case_status = statusIdList[position].toString();
                onRefresh();
            }
        });
    }

    @OnClick(R.id.mTransOutMainHospitalTxt)
    public void showHospitalList(){
        if(hosList!=null){
            CharSequence[] arr = new CharSequence[hosList.size()];
            for (int i = 0; i < hosList.size(); i++) {
                arr[i] = hosList.get(i).getHospital_name();
            }
            singleChooseDialogMaker(getActivity(), "选择医院", arr, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    mTransOutMainHospitalTxt.setText(text);
                    in_hospital_id = String.valueOf(hosList.get(position).getHospital_id()) ;
                    onRefresh();
                }
            });
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_trans_out;
    }

    @Override
    protected void initView(View rootView, ViewGroup container) {
        mTransOutList.setRefreshing(true);
        mTransOutList.setFooterViewText("加载中");
        mTransOutList.setFooterViewTextColor(R.color.white);
        mTransOutList.setFooterViewBackgroundColor(R.color.trans_black);
        mTransOutList.setColorSchemeResources(R.color.green039B48,R.color.orangeF5A623,R.color.blue1C97FC,R.color.grayB2B2B2,R.color.redFF6B68);
        View emptyView = getLayoutInflater(null).inflate(R.layout.layout_empty, null);
        mEmptyTxt = emptyView.findViewById(R.id.mEmptyTxt);
        mTransOutList.setEmptyView(emptyView);
        mTransOutList.setLinearLayout();
        mTransOutList.setOnPullLoadMoreListener(this);
    }
    /**
     * Must be set by initView before any response, because the error paths and setAdapter write to
     * it.
     */
    TextView mEmptyTxt;
    @Override
    protected void initData(Bundle savedInstanceState) {
        onRefresh();
    }
    /**
     * The filter fields and currentPage are read when the pool task runs. The body is ParamsUtil's
     * JSON for api.turn.out.patient.list with the unit id and page size.
     */
    private void getData() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                if(!in_hospital_id.equals("0"))
                    params.put("in_hospital_id",in_hospital_id);
                if(!case_status .equals("0"))
                    params.put("status", case_status);
                params.put("hospital_id",AppContext.getString("unitId"));
                params.put("page_no", String.valueOf(currentPage));
                params.put("page_size",AppConfig.MAX_LIST_PAGE_SIZE);
                ApiFactory.getTransApi().transOutPatientList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        ParamsUtil.getParams("api.turn.out.patient.list", AppConfig.API_TYPE, AppConfig.API_VERSION, params)))
                        .enqueue(new Callback<TransOutModelTrans>() {
                            @Override
                            public void onResponse(Call<TransOutModelTrans> call, Response<TransOutModelTrans> response) {
                                // A reply without a body counts as a failed page: the loader
                                // stops, and a page above 1 is handed back so that the next
                                // load-more asks for it again.
                                if (response.body() == null) {
                                    mTransOutList.setPullLoadMoreCompleted();
                                    if (currentPage > 1) currentPage--;
                                    Trace.show(getContext(), response.message());
                                    return;
                                }
                                Trace.e("trans", "onResponse: "+response.body().getR());
                                mTransOutList.setPullLoadMoreCompleted();
                                // Only r == 200 counts as success; maxPage is stored before
                                // setAdapter runs its last-page check.
                                if(response.body().getR() == 200){
                                    maxPage = response.body().getPage_count();
                                    hosList = response.body().getHosList();
                                    setAdapter(response.body().getList());
                                }else{
                                    // A non-200 reply is always reported through Trace.show, even
                                    // when rows are already on screen.
                                    Trace.show(getContext(),"网络不畅");
                                    if (currentPage > 1) currentPage--;
                                    // With no adapter yet, an empty one is installed so the empty
                                    // view can show the network message.
                                    if(adapter== null && getActivity() != null ) {
                                        TransOutAdapter emptyAdapter = new TransOutAdapter(getActivity(), new ArrayList<TransOutModelTrans.ListBean>(), R.layout.item_trans_in);
                                        mTransOutList.setAdapter(emptyAdapter);
                                        mTransOutList.showEmptyView();
                                        mEmptyTxt.setText("网络不畅");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<TransOutModelTrans> call, Throwable t) {
                                Trace.e("trans", "onFailure: "+ t.getMessage());
                                mTransOutList.setPullLoadMoreCompleted();
                                if (currentPage > 1) currentPage--;
                                if(adapter== null && getActivity() != null ) {
                                    TransOutAdapter emptyAdapter = new TransOutAdapter(getActivity(), new ArrayList<TransOutModelTrans.ListBean>(), R.layout.item_trans_in);
                                    mTransOutList.setAdapter(emptyAdapter);
                                    mTransOutList.showEmptyView();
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
     * The first successful page creates the adapter and its click handling. Later pages replace
     * the rows at page 1 and append otherwise, for example page 2 after page 1. Nothing happens
     * without an activity.
     */
    private void setAdapter(List<TransOutModelTrans.ListBean> data) {
        if(getActivity() != null){
            if(adapter == null){
                adapter = new TransOutAdapter(getActivity(),data,R.layout.item_trans_in );
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {
                        Intent intent = new Intent(getActivity(),TransDetailActivity.class);
                        // Only STATUS_3 gets an action label for TransDetailActivity; every other
                        // status sends an empty string.
                        String status = "";
                        //3 申请未获同意
                        switch (adapter.getItem(position).getStatus()){
                            case STATUS_3:
                                status = "拒绝";
                        }
                        intent.putExtra("status",status);
                        intent.putExtra("id",adapter.getItem(position).getId()+"");
                        startActivity(intent);
                    }
                });
                mTransOutList.setAdapter(adapter);
                if(data.size() == 0){
                    mTransOutList.showEmptyView();
                    mEmptyTxt.setText("暂无数据");
                }
            }else {
                // Page 1 here means a refresh or a filter change, so the old rows are dropped.
                if(currentPage == 1 ){
                    adapter.replaceAll(data);
                }else {
                    adapter.addAll(data);
                }
            }
            if(data.size() == 0){
                mTransOutList.showEmptyView();
                mEmptyTxt.setText("暂无数据");
            }else {
                mTransOutList.showEmptyView();
            }
            // The end-of-data footer text shows once the last page has loaded, for example page 4
            // of 4.
            if(currentPage == maxPage){
                mTransOutList.setFooterViewText("已到达数据底部");
            }else {
                mTransOutList.setFooterViewText("加载中");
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
    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
        mTransOutList.setHasMore(true);
    }

    @Override
    public void onLoadMore() {
        // A page that fails to load steps currentPage back, so the next load-more asks for it again.
        // Fetches only while pages remain. Past the last page, the footer is closed after 1000 ms
        // and load-more is turned off.
        if(currentPage < maxPage){
            currentPage ++;
            getData();
        }else {
            mTransOutList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTransOutList.setPullLoadMoreCompleted();
                    mTransOutList.setHasMore(false);
                }
            },1000);
        }
    }
    @Subscribe
    public void onEvent(TransOutRefreshListEvent transOutRefreshListEvent) {
        onRefresh();
    }

}
