/*
 * Shows the advice entries for one clinic record as a vertical list, or an empty-state frame when
 * nothing can be shown. initData reads the clinic id from the fragment arguments and queues a
 * background task. That task builds a JSON string from the id and calls the record API's getAdvice
 * with the stored token. The asynchronous callback either installs a RecordAdviceAdapter on the
 * RecyclerView or reveals mEmptyFrL, depending on the response codes.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.RecordAdviceAdapter;
import zj.health.fjzl.sxhyx.data.model.RecordAdviceModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class RecordAdviceFragment extends MyBaseFragment {
    @BindView(R.id.mEmptyFrL)
    FrameLayout mEmptyFrL;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled from the arguments in initData and used as the only key in the request JSON.
     */
    private String ucmed_clinic_id;

    /**
     * The bundle must hold a "ucmed_clinic_id" string, because initData reads it without any
     * fallback.
     */
    public static RecordAdviceFragment getInstance(Bundle bundle) {
        RecordAdviceFragment fragment = new RecordAdviceFragment();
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
        // getArguments is only non-null when the fragment was created through getInstance or
        // otherwise given arguments.
        ucmed_clinic_id = getArguments().getString("ucmed_clinic_id");
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // For an id of "42" the JSON becomes {"ucmed_clinic_id":"42"}. The token travels
                // as a separate argument, not inside this JSON.
                Map<String, String> map = new HashMap<>();
                map.put("ucmed_clinic_id", ucmed_clinic_id);
                JSONObject json = new JSONObject(map);
                ApiFactory.getRecordApi().getAdvice(json.toString(), AppContext.getString("token")).enqueue(new Callback<RecordAdviceModel>() {
                    @Override
                    public void onResponse(Call<RecordAdviceModel> call, Response<RecordAdviceModel> response) {
                        // Retrofit leaves body() null for a non-success HTTP status, so that case
                        // falls back to the empty view.
                        if (response.body() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }
                        Trace.e(response.body().getReturn_data().getRet_info());
                        // Success needs both the outer return_code and the inner ret_code to be 0.
                        // The context check skips building an adapter when the fragment is already
                        // detached.
                        if (response.body().getReturn_code() == 0 && response.body().getReturn_data().getRet_code() == 0
                                && getContext() != null) {
                            adapter = new RecordAdviceAdapter(getContext(), response.body().getReturn_data().getRet_data().getList(), R.layout.item_record_text);
                            mRecyclerView.setAdapter(adapter);
                            // A successful response with an empty list still shows the empty-state
                            // frame.
                            if (adapter.getCount() == 0)
                                mEmptyFrL.setVisibility(View.VISIBLE);
                        } else {
                            // Any non-zero code, or a missing context, shows the empty state with
                            // no message.
                            mEmptyFrL.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordAdviceModel> call, Throwable t) {
                        // Transport failures such as no network or a timeout are logged and shown
                        // the same way as an empty result.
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

    /**
     * Replaced by a new adapter on every successful response.
     */
    private RecordAdviceAdapter adapter;
}
