/*
 * Loads and lists the inspection entries of one clinic record. initData reads ucmed_clinic_id from
 * the fragment arguments. A pool thread turns it into a one-key JSON string and enqueues it
 * together with the stored token. The callback then either reveals the empty-state frame or binds
 * a RecordInspectionAdapter to the RecyclerView, which initView has given a vertical
 * LinearLayoutManager. Tapping a row opens RecordInspectionActivity with that row's check fields,
 * and the adapter field and the empty frame are the state the callbacks share.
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

import org.byteam.superadapter.OnItemClickListener;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.RecordInspectionAdapter;
import zj.health.fjzl.sxhyx.data.model.RecordInspectionModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordInspectionActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class RecordInspectionFragment extends MyBaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mEmptyFrL)
    FrameLayout mEmptyFrL;//当没有数据时要显示一个view，告诉用户没有数据

    private String ucmed_clinic_id;
    private RecordInspectionAdapter adapter;

    /**
     * Callers must pass a Bundle holding "ucmed_clinic_id", because initData reads it through
     * getArguments() and that returns null for a fragment that was never given arguments.
     */
    public static RecordInspectionFragment getInstance(Bundle bundle) {
        RecordInspectionFragment fragment = new RecordInspectionFragment();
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

        // enqueue is already asynchronous, so the pool task only builds the JSON and submits the
        // call; the result is handled in the Callback below, not on the pool thread.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("ucmed_clinic_id", ucmed_clinic_id);
                // For a clinic id of 42 the string sent is {"ucmed_clinic_id":"42"}, passed as a
                // plain string argument beside the token rather than as a request body.
                final JSONObject json = new JSONObject(map);
                ApiFactory.getRecordApi().getInspection(json.toString(), AppContext.getString("token")).enqueue(new Callback<RecordInspectionModel>() {
                    @Override
                    public void onResponse(Call<RecordInspectionModel> call, final Response<RecordInspectionModel> response) {
                        // Retrofit leaves body() null for an unsuccessful HTTP status, and that
                        // case is shown as "no data" rather than as an error.
                        if (response.body() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }
                        Trace.e(response.body().getReturn_data().getRet_info());
                        // Success needs both the outer return_code and the nested ret_code to be
                        // 0. getContext() is null once the fragment has been detached, and the
                        // adapter below needs a Context, so that case also falls back to the empty
                        // frame.
                        if (response.body().getReturn_code() != 0 || response.body().getReturn_data().getRet_code() != 0 || getContext() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter = new RecordInspectionAdapter(getContext(), response.body().getReturn_data().getRet_data().getList(), R.layout.item_record_text);

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int viewType, int position) {
                                // position indexes the same response list the adapter was built
                                // from, so the extras come from the tapped row; the five fields
                                // are sent as separate extras, not as the item object.
                                Intent intent = new Intent(getActivity(), RecordInspectionActivity.class);
                                intent.putExtra(RecordInspectionActivity.EXTRA_CHECKCONCLUSION, response.body().getReturn_data().getRet_data().getList().get(position).getCheck_conclusion());
                                intent.putExtra(RecordInspectionActivity.EXTRA_CHECKNAME, response.body().getReturn_data().getRet_data().getList().get(position).getCheck_name());
                                intent.putExtra(RecordInspectionActivity.EXTRA_CHECKRESULT, response.body().getReturn_data().getRet_data().getList().get(position).getCheck_result());
                                intent.putExtra(RecordInspectionActivity.EXTRA_CHECKTIME, response.body().getReturn_data().getRet_data().getList().get(position).getCheck_time());
                                intent.putExtra(RecordInspectionActivity.EXTRA_PACS_URL, response.body().getReturn_data().getRet_data().getList().get(position).getPacs_url());
                                startActivity(intent);
                            }
                        });

                        mRecyclerView.setAdapter(adapter);
                        // A successful call with an empty list still attaches the empty adapter
                        // and then shows the frame over it.
                        if (adapter.getCount() == 0) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordInspectionModel> call, Throwable t) {
                        // Network and conversion failures are only logged and look the same to the
                        // user as an empty result.
                        Trace.e(t.getMessage());
                        mEmptyFrL.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
