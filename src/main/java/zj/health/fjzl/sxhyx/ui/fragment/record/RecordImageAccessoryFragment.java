/*
 * Fetches the file list for one case id and shows it as a four-column grid, opening
 * GenerallySeeActivity with a file's path on tap. initView sets up the grid. initData builds the
 * JSON request on a pool thread and enqueues it. The callback fills the grid on success and
 * otherwise shows the empty view, which also covers a null body, a failed call and an empty list.
 */
package zj.health.fjzl.sxhyx.ui.fragment.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.byteam.superadapter.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.RecordImageAccessoryAdapter;
import zj.health.fjzl.sxhyx.data.model.RecordImageModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class RecordImageAccessoryFragment extends MyBaseFragment {
  @BindView(R.id.mRecordImageReV)
  RecyclerView mRecordImageReV;
  @BindView(R.id.mEmptyFrL)
  FrameLayout mEmptyFrL;

  /**
   * The bundle must hold the case id under the key id, which initData reads.
   */
  public static RecordImageAccessoryFragment getInstance(Bundle bundle) {
    RecordImageAccessoryFragment fragment = new RecordImageAccessoryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_record_image_accessory;
  }

  @Override
  protected void initView(View rootView, ViewGroup container) {
    // Four cells per row; the adapter is attached only once a response arrives.
    mRecordImageReV.setLayoutManager(new GridLayoutManager(getContext(), 4));
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    ThreadPool.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        Map<String, String> map = new HashMap<>();
        // case_id is taken from the argument key id, while type is always sent as "4".
        map.put("case_id", getArguments().getString("id"));
        map.put("type", "4");
        // ParamsUtil builds the JSON body from the method name, the API type and version
        // and the map. It is sent with a UTF-8 JSON media type.
        ApiFactory.getImageApi().getAccessory(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.get.file", AppConfig.API_TYPE, AppConfig.API_VERSION, map)))
            .enqueue(new Callback<RecordImageModel>() {
              @Override
              public void onResponse(Call<RecordImageModel> call, final Response<RecordImageModel> response) {
                // A non-2xx status gives no body, so it shows the empty view without logging.
                if (response.body() == null) {
                  mEmptyFrL.setVisibility(View.VISIBLE);
                  return;
                }
                Trace.e("image", "onResponse: " + response.body().getRet_info());
                // Success needs both r == 200 and ret_code == 0, and a fragment still attached for
                // the adapter's context. Any other result shows the empty view.
                if (response.body().getR() == 200 && response.body().getRet_code() == 0 && getContext() != null) {
                  // Kept local; after setAdapter the grid holds the only reference to the adapter.
                  RecordImageAccessoryAdapter adapter = new RecordImageAccessoryAdapter(getContext(), response.body().getList(), R.layout.item_record_image_accessory);
                  mRecordImageReV.setAdapter(adapter);
                  adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {
                      Intent intent = new Intent(getContext(), GenerallySeeActivity.class);
                      // The tapped file's path goes out under slide_url; position indexes the same
                      // list the adapter shows.
                      intent.putExtra("slide_url", response.body().getList().get(position).getFile_path());
                      startActivity(intent);
                    }
                  });
                  // An accepted reply with no files still shows the empty view.
                  if (adapter.getCount() == 0) {
                    mEmptyFrL.setVisibility(View.VISIBLE);
                  }
                } else {
                  mEmptyFrL.setVisibility(View.VISIBLE);
                }
              }

              @Override
              public void onFailure(Call<RecordImageModel> call, Throwable t) {
                // A failed call logs its message and shows the empty view, just like a rejected
                // reply.
                Trace.e("image", "onFailure: " + t.getMessage());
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
