/*
 * Loads a list from the record API's getExamine call for one ucmed_clinic_id, shows it as a
 * vertical list and opens RecordExamineActivity with the tapped row's model. initView sets the
 * layout and shows the loading text. initData reads the id from the arguments and enqueues the
 * request from a pool thread. The callback hides the loading text, then fills the list or shows
 * the empty view.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import zj.health.fjzl.sxhyx.data.adapter.RecordExamineAdapter;
import zj.health.fjzl.sxhyx.data.model.RecordExamineModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordExamineActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class RecordExamineFragment extends MyBaseFragment {
  @BindView(R.id.mEmptyFrL)
  FrameLayout mEmptyFrL;
  @BindView(R.id.mRecordLoadTxt)
  TextView mRecordLoadTxt;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  private RecordExamineAdapter adapter;
  /**
   * Read once in initData and sent as the request's only parameter.
   */
  private String ucmed_clinic_id;

  /**
   * The bundle must carry ucmed_clinic_id as a String, because initData reads it from the
   * arguments.
   */
  public static RecordExamineFragment getInstance(Bundle bundle) {
    RecordExamineFragment fragment = new RecordExamineFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_record_main;
  }

  @Override
  protected void initView(View rootView, ViewGroup container) {
    // Rows stack vertically; the adapter itself arrives later, in the response callback.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Stays visible until the callback hides it, which happens in the null-body, reply and failure
    // branches alike.
    mRecordLoadTxt.setVisibility(View.VISIBLE);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    ucmed_clinic_id = getArguments().getString("ucmed_clinic_id");
    // The pool thread only enqueues the call; Retrofit runs it and on Android delivers onResponse
    // and onFailure on the main thread, where the view updates below belong.
    ThreadPool.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        Map<String, String> map = new HashMap<>();
        map.put("ucmed_clinic_id", ucmed_clinic_id);
        // The map becomes a one-key JSON object sent as a string, together with the token kept in
        // AppContext.
        final JSONObject params = new JSONObject(map);
        ApiFactory.getRecordApi().getExamine(params.toString(), AppContext.getString("token"))
            .enqueue(new Callback<RecordExamineModel>() {
              @Override
              public void onResponse(Call<RecordExamineModel> call, final Response<RecordExamineModel> response) {
                // Retrofit gives no body for a non-2xx status, so that case ends loading and shows
                // the empty view.
                if (response.body() == null) {
                  mRecordLoadTxt.setVisibility(View.INVISIBLE);
                  mEmptyFrL.setVisibility(View.VISIBLE);
                  return;
                }
                Trace.e(response.body().getReturn_data().getRet_info());
                mRecordLoadTxt.setVisibility(View.INVISIBLE);
                // Both the outer return_code and the inner ret_code must be 0, and a null
                // getContext() means the fragment is detached, so no adapter can be built; any of
                // these failing shows the empty view.
                if (response.body().getReturn_code() == 0 && response.body().getReturn_data().getRet_code() == 0
                    && getContext() != null) {
                  adapter =
                      new RecordExamineAdapter(getContext(),
                          response.body().getReturn_data().getRet_data().getList(),
                          R.layout.item_record_text);
                  adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {
                      Intent intent = new Intent(getActivity(), RecordExamineActivity.class);
                      // position indexes the same response list the adapter was built from, so the
                      // extra is exactly the tapped row's model.
                      intent.putExtra(RecordExamineActivity.EXTRA_EXAMINE_MODEL, response.body().getReturn_data().getRet_data().getList()
                          .get(position));
                      startActivity(intent);
                    }
                  });
                  mRecyclerView.setAdapter(adapter);
                  // A successful reply with an empty list still shows the empty view.
                  if (adapter.getCount() == 0) {
                    mEmptyFrL.setVisibility(View.VISIBLE);
                  }
                } else {
                  mEmptyFrL.setVisibility(View.VISIBLE);
                }
              }

              @Override
              public void onFailure(Call<RecordExamineModel> call, Throwable t) {
                // Network or conversion failures are logged and only hide the loading text.
                Trace.e(t.getMessage());
                mRecordLoadTxt.setVisibility(View.INVISIBLE);
              }
            });
      }
    });
  }

  @Override
  protected void initEvent(Bundle savedInstanceState) {

  }
}
