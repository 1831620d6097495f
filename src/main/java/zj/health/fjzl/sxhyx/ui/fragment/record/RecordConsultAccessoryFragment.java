/*
 * Loads the attachments of one consultation and shows them in six collapsible horizontal lists,
 * each with a count label. initData posts the id and token as a JSON request body from a pool
 * thread. On success, fillList groups the attachments by their type code and calls setList for
 * each group; a 401 code returns the user to login, and other failures show a message. Each
 * section's fold image toggles a boolean tag on both the image and its list. That tag decides the
 * icon and whether runAnimator grows the list's height to 120 dp or shrinks it to 0. Tapping an
 * attachment opens GenerallySeeActivity with that item's raw URL.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.RecordConsultAccessoryAdapter;
import zj.health.fjzl.sxhyx.data.model.RecordConsultModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.remote.baselibrary.util.DisplayUtil;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class RecordConsultAccessoryFragment extends MyBaseFragment {
    @BindView(R.id.mRecordConsultEMRFoldImg)
    ImageView mRecordConsultEMRFoldImg;
    @BindView(R.id.mRecordConsultLISFoldImg)
    ImageView mRecordConsultLISFoldImg;
    @BindView(R.id.mRecordConsultHISFoldImg)
    ImageView mRecordConsultHISFoldImg;
    @BindView(R.id.mRecordConsultSurgeryFoldImg)
    ImageView mRecordConsultSurgeryFoldImg;
    @BindView(R.id.mRecordConsultElseFoldImg)
    ImageView mRecordConsultElseFoldImg;
    @BindView(R.id.mRecordConsultEMRReV)
    RecyclerView mRecordConsultEMRReV;
    @BindView(R.id.mRecordConsultEMRNumTxt)
    TextView mRecordConsultEMRNumTxt;
    @BindView(R.id.mRecordConsultLISReV)
    RecyclerView mRecordConsultLISReV;
    @BindView(R.id.mRecordConsultLISNumTxt)
    TextView mRecordConsultLISNumTxt;
    @BindView(R.id.mRecordConsultSurgeryReV)
    RecyclerView mRecordConsultSurgeryReV;
    @BindView(R.id.mRecordConsultSurgeryNumTxt)
    TextView mRecordConsultSurgeryNumTxt;
    @BindView(R.id.mRecordConsultHISReV)
    RecyclerView mRecordConsultHISReV;
    @BindView(R.id.mRecordConsultHISNumTxt)
    TextView mRecordConsultHISNumTxt;
    @BindView(R.id.mRecordConsultElseReV)
    RecyclerView mRecordConsultElseReV;
    @BindView(R.id.mRecordConsultElseNumTxt)
    TextView mRecordConsultElseNumTxt;
    @BindView(R.id.mRecordConsultInformedFoldImg)
    ImageView mRecordConsultInformedFoldImg;
    @BindView(R.id.mRecordConsultInformedReV)
    RecyclerView mRecordConsultInformedReV;
    @BindView(R.id.mRecordConsultInformedNumTxt)
    TextView mRecordConsultInformedNumTxt;
    @BindView(R.id.mRecordConsultScV)
    ScrollView mRecordConsultScV;
    /**
     * Consultation id from the arguments, sent as "id" in the request body.
     */
    private String ac_id;
    private RecordConsultAccessoryAdapter emrAdapter;
    private RecordConsultAccessoryAdapter lisAdapter;
    private RecordConsultAccessoryAdapter surgeryAdapter;
    private RecordConsultAccessoryAdapter hisAdapter;
    private RecordConsultAccessoryAdapter elseAdapter;
    private RecordConsultAccessoryAdapter informedAdapter;


    /**
     * The bundle must carry an "ac_id" string, because initData reads it directly.
     */
    public static RecordConsultAccessoryFragment getInstance(Bundle bundle) {
        RecordConsultAccessoryFragment fragment = new RecordConsultAccessoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_record_consult_accessory;
    }

    @Override
    protected void initView(View rootView, ViewGroup container) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ac_id = getArguments().getString("ac_id");
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The token goes inside the body map here, which ParamsUtil.getParams turns into
                // the posted JSON string.
                Map<String, String> params = new HashMap<>();
                params.put("id", ac_id);
                params.put("token", AppContext.getString("token"));
                ApiFactory.getConsultApi().getAccessory(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams(params))).enqueue(new Callback<RecordConsultModel>() {
                    @Override
                    public void onResponse(Call<RecordConsultModel> call, Response<RecordConsultModel> response) {
                        // A detached fragment (the user left) has no context for a message or a list.
                        if (getContext() == null)
                            return;
                        // With no parsed body, the HTTP status message is the only text left to
                        // show the user.
                        if (response.body() == null) {
                            Trace.show(getContext(), response.message());
                            return;
                        }
                        Trace.e("record", "onResponse: " + response.body().getReturn_msg());
                        // return_code 0 means success. 401 sends the user back to LoginActivity,
                        // and any other code shows the server's return_msg.
                        if (response.body().getReturn_code() == 0) {
                            fillList(response.body().getReturn_params().getAttlist());
                        } else if (response.body().getReturn_code() == 401) {
                            AppContext.backToLogin(getActivity(), LoginActivity.class);
                        } else {
                            Trace.show(getContext(), response.body().getReturn_msg());
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordConsultModel> call, Throwable t) {
                        Trace.e("record", "onFailure: " + t.getMessage());
                        // onFailure has no context guard at its top, so the toast is skipped here
                        // when the fragment is detached.
                        if (getContext() != null)
                            Trace.show(getContext(), t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Makes one pass over the attachments and files each one by its type string: "1" EMR, "2" LIS,
     * "3" HIS, "4" surgery, "5" else, "99" informed. Any other type is dropped. For types
     * ["1","2","1","7"] this gives EMR 2, LIS 1, every other count 0, and the "7" item appears
     * nowhere. Each counter always equals the size of its list.
     */
    private void fillList(List<RecordConsultModel.ReturnParamsBean.AttlistBean> list) {
        int number_emr = 0;
        int number_lis = 0;
        int number_his = 0;
        int number_surgery = 0;
        int number_else = 0;
        int number_informed = 0;
        ArrayList<RecordConsultModel.ReturnParamsBean.AttlistBean> emrList = new ArrayList<>();
        ArrayList<RecordConsultModel.ReturnParamsBean.AttlistBean> lisList = new ArrayList<>();
        ArrayList<RecordConsultModel.ReturnParamsBean.AttlistBean> hisList = new ArrayList<>();
        ArrayList<RecordConsultModel.ReturnParamsBean.AttlistBean> surgeryList = new ArrayList<>();
        ArrayList<RecordConsultModel.ReturnParamsBean.AttlistBean> elseList = new ArrayList<>();
        ArrayList<RecordConsultModel.ReturnParamsBean.AttlistBean> informedList = new ArrayList<>();
        for (RecordConsultModel.ReturnParamsBean.AttlistBean one : list) {
            switch (one.getType()) {
                case "1":
                    number_emr++;
                    emrList.add(one);
                    break;
                case "2":
                    number_lis++;
                    lisList.add(one);
                    break;
                case "3":
                    number_his++;
                    hisList.add(one);
                    break;
                case "4":
                    number_surgery++;
                    surgeryList.add(one);
                    break;
                case "5":
                    number_else++;
                    elseList.add(one);
                    break;
                case "99":
                    number_informed++;
                    informedList.add(one);
                    break;
            }
        }
        // Each category gets a fresh layout manager and adapter on every successful response, so
        // reloading replaces the earlier contents.
        setList(mRecordConsultEMRReV, emrList, emrAdapter, mRecordConsultEMRFoldImg);
        setList(mRecordConsultLISReV, lisList, lisAdapter, mRecordConsultLISFoldImg);
        setList(mRecordConsultSurgeryReV, surgeryList, surgeryAdapter, mRecordConsultSurgeryFoldImg);
        setList(mRecordConsultHISReV, hisList, hisAdapter, mRecordConsultHISFoldImg);
        setList(mRecordConsultElseReV, elseList, elseAdapter, mRecordConsultElseFoldImg);
        setList(mRecordConsultInformedReV, informedList, informedAdapter, mRecordConsultInformedFoldImg);
        // The counts are written even when they are zero, so every label shows a number after a
        // successful load.
        mRecordConsultEMRNumTxt.setText(String.valueOf(number_emr));
        mRecordConsultLISNumTxt.setText(String.valueOf(number_lis));
        mRecordConsultSurgeryNumTxt.setText(String.valueOf(number_surgery));
        mRecordConsultHISNumTxt.setText(String.valueOf(number_his));
        mRecordConsultElseNumTxt.setText(String.valueOf(number_else));
        mRecordConsultInformedNumTxt.setText(String.valueOf(number_informed));
    }

    /**
     * Sets up one category: shows its fold image if it has items, then attaches a horizontal
     * layout and an adapter whose item taps open the attachment.
     */
    private void setList(RecyclerView recyclerView, final ArrayList<RecordConsultModel.ReturnParamsBean.AttlistBean> list, RecordConsultAccessoryAdapter adapter, ImageView img) {
        // Visibility is only ever turned on here. An empty category keeps whatever visibility its
        // image already had.
        if (list.size() > 0)
            img.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecordConsultAccessoryAdapter(getContext(), list, R.layout.item_record_consult_accessory);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                Intent intent = new Intent(getContext(), GenerallySeeActivity.class);
                // The viewer activity reads the attachment address from the "slide_url" extra.
                intent.putExtra("slide_url", list.get(position).getRawurl());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    /**
     * Every fold handler toggles the icon first and then the list. The two views keep separate
     * tags that move in step, because only these handlers change them.
     */
    @OnClick(R.id.mRecordConsultEMRFoldImg)
    public void EMRFold() {
        change(mRecordConsultEMRFoldImg);
        fold(mRecordConsultEMRReV);
    }

    @OnClick(R.id.mRecordConsultLISFoldImg)
    public void LISFold() {
        change(mRecordConsultLISFoldImg);
        fold(mRecordConsultLISReV);
    }

    @OnClick(R.id.mRecordConsultSurgeryFoldImg)
    public void surgeryFold() {
        change(mRecordConsultSurgeryFoldImg);
        fold(mRecordConsultSurgeryReV);
    }

    @OnClick(R.id.mRecordConsultHISFoldImg)
    public void HISFold() {
        change(mRecordConsultHISFoldImg);
        fold(mRecordConsultHISReV);
    }

    @OnClick(R.id.mRecordConsultElseFoldImg)
    public void elseFold() {
        change(mRecordConsultElseFoldImg);
        fold(mRecordConsultElseReV);
    }

    @OnClick(R.id.mRecordConsultInformedFoldImg)
    public void informedFold() {
        change(mRecordConsultInformedFoldImg);
        fold(mRecordConsultInformedReV);
        // change has just set this tag, so the cast cannot meet null. true means this tap expanded
        // the section. The 300 ms delay lets the 200 ms expand finish, and the scroll then moves
        // down by the 120 dp just added so the new list comes into view.
        if ((boolean) mRecordConsultInformedFoldImg.getTag(R.id.tag_flag))
            mRecordConsultScV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecordConsultScV.smoothScrollTo(0, mRecordConsultScV.getScrollY() + DisplayUtil.dp2px(getContext(), 120));
                }
            }, 300);
    }

    /**
     * Animates the view's layout height over 200 ms: from 0 to 120 dp when expanding, and from 120
     * dp to 0 when collapsing.
     */
    public void runAnimator(boolean isExpand, final View view) {
        ValueAnimator valueAnimator;
        if (isExpand)
            valueAnimator = ValueAnimator.ofFloat(0, DisplayUtil.dp2px(getContext(), 120));
        else
            valueAnimator = ValueAnimator.ofFloat(DisplayUtil.dp2px(getContext(), 120), 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated float is cut to whole pixels. requestLayout is needed because
                // changing layout params alone does not remeasure the view.
                view.getLayoutParams().height = ((Float) animation.getAnimatedValue()).intValue();
                view.requestLayout();
            }
        });
        valueAnimator.start();
    }

    /**
     * Toggles the image's boolean tag, treating a missing tag as false, so the first tap moves it
     * from false to true. The icon is chosen from the state before the toggle: false gives
     * fjzl_list_sq and true gives fjzl_list_zk.
     */
    private void change(ImageView view) {
        boolean flag;
        if (view.getTag(R.id.tag_flag) == null) {
            flag = false;
            view.setTag(R.id.tag_flag, true);
        } else {
            flag = (boolean) view.getTag(R.id.tag_flag);
            view.setTag(R.id.tag_flag, !flag);
        }
        view.setImageResource(flag ? R.drawable.fjzl_list_zk : R.drawable.fjzl_list_sq);
    }

    /**
     * Uses the same toggle on the list's own tag. The state before the toggle is negated, so the
     * first tap (false) expands the list and the next one collapses it.
     */
    private void fold(View view) {
        boolean flag;
        if (view.getTag(R.id.tag_flag) == null) {
            flag = false;
            view.setTag(R.id.tag_flag, true);
        } else {
            flag = (boolean) view.getTag(R.id.tag_flag);
            view.setTag(R.id.tag_flag, !flag);
        }
        runAnimator(!flag, view);
    }
}
