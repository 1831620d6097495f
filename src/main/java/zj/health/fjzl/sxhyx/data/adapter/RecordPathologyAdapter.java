/*
 * Shows each pathology slide as a row: a thumbnail on the left that ImageLoader loads from the
 * slide's thumbnail URL, and the apply time on the right.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.pt.global.util.ImageLoader;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.PathologySlideModel;

public class RecordPathologyAdapter extends SuperAdapter<PathologySlideModel.ListSlideBean> {

    public RecordPathologyAdapter(Context context, List<PathologySlideModel.ListSlideBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PathologySlideModel.ListSlideBean item) {
        ImageLoader.loadImage(mContext, item.getThumbnail_url(), holder.findViewById(R.id.mRecordItemLeftImg));
        // The apply time is shown as given. Unlike the other record rows, its spaces are not
        // turned into line breaks.
        holder.setText(R.id.mRecordItemRightTxt, item.getApply_time());
    }
}
