/*
 * Lists the surgery entries of one clinic record and opens a tapped entry in
 * RecordSurgeryActivity. initData reads ucmed_clinic_id, and a pool thread sends it as a one-key
 * JSON string with the stored token. The callback accepts the reply only when return_code and the
 * nested ret_code are both 0 and the fragment still has a Context. On success it binds a
 * RecordSurgeryAdapter to the RecyclerView, which initView set up with a LinearLayoutManager;
 * every other outcome reveals the empty frame.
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
import zj.health.fjzl.sxhyx.data.adapter.RecordSurgeryAdapter;
import zj.health.fjzl.sxhyx.data.model.RecordSurgeryModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordSurgeryActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class RecordSurgeryFragment extends MyBaseFragment {

    @BindView(R.id.mEmptyFrL)
    FrameLayout mEmptyFrL;//当没有数据时要显示一个view，告诉用户没有数据
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private String ucmed_clinic_id;
    private RecordSurgeryAdapter adapter;

    public static RecordSurgeryFragment getInstance(Bundle bundle) {
        RecordSurgeryFragment fragment = new RecordSurgeryFragment();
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
        // The factory is expected to have put "ucmed_clinic_id" in the arguments; a missing key
        // gives null, which is still put into the request map.
        ucmed_clinic_id = getArguments().getString("ucmed_clinic_id");

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("ucmed_clinic_id", ucmed_clinic_id);
                // For clinic id 42 the string sent is {"ucmed_clinic_id":"42"}.
                final JSONObject json = new JSONObject(map);
                // enqueue returns at once, so the pool task ends after submitting, and the result
                // is handled only in this Callback.
                ApiFactory.getRecordApi().getSurgery(json.toString(), AppContext.getString("token")).enqueue(new Callback<RecordSurgeryModel>() {
                    @Override
                    public void onResponse(Call<RecordSurgeryModel> call, final Response<RecordSurgeryModel> response) {
                        if (response.body() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }
                        Trace.e(response.body().getReturn_data().getRet_info());
                        // Both status codes must be 0, and a null getContext() means the fragment
                        // was detached, so the adapter is not built and the empty frame is shown
                        // instead.
                        if (response.body().getReturn_code() != 0 || response.body().getReturn_data().getRet_code() != 0 || getContext() == null) {
                            mEmptyFrL.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The adapter is built on the response list, which the click listener
                        // below indexes again by position.
                        adapter = new RecordSurgeryAdapter(getContext(), response.body().getReturn_data().getRet_data().getList(), R.layout.item_record_text);

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int viewType, int position) {
                                // Only the operation name and the operation diagnosis of the
                                // tapped row are forwarded to RecordSurgeryActivity.
                                Intent intent = new Intent(getContext(), RecordSurgeryActivity.class);
                                intent.putExtra(RecordSurgeryActivity.EXTRA_OPERATION_NAME, response.body().getReturn_data().getRet_data().getList().get(position).getOperation_name());
                                intent.putExtra(RecordSurgeryActivity.EXTRA_OPERATION_DIAGNOSIS, response.body().getReturn_data().getRet_data().getList().get(position).getOperation_diagnosis());
                                startActivity(intent);
                            }
                        });

                        mRecyclerView.setAdapter(adapter);
                        if (adapter.getCount() == 0) {
                            // A successful reply with no entries attaches the empty adapter and
                            // then shows the empty frame.
                            mEmptyFrL.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<RecordSurgeryModel> call, Throwable t) {
                        // Failures are logged with the throwable's message only and shown as an
                        // empty list.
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
