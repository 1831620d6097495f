/*
 * Shows each consultation attachment in a row: a thumbnail that ImageLoader loads from the
 * attachment's thumbnail URL into the row's image view, and the attachment name in the row's text
 * view.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.pt.global.util.ImageLoader;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.RecordConsultModel;

public class RecordConsultAccessoryAdapter extends SuperAdapter<RecordConsultModel.ReturnParamsBean.AttlistBean> {

    public RecordConsultAccessoryAdapter(Context context, List<RecordConsultModel.ReturnParamsBean.AttlistBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RecordConsultModel.ReturnParamsBean.AttlistBean item) {
        // The thumbnail URL and the target image view are passed together, and ImageLoader loads
        // the picture into that view for the item now bound to the row.
        ImageLoader.loadImage(mContext, 
                item.getThumburl(), 
                holder.findViewById(R.id.mRecordConsultItemImg));
        holder.setText(R.id.mRecordConsultItemTxt, item.getMh_name());
    }
}
