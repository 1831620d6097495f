/*
 * Binds each progress-note record to a two-column row, with the course name on the left and the
 * update time on the right.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.RecordProgressModel;

public class RecordProgressAdapter extends SuperAdapter<RecordProgressModel.ReturnDataBean.RetDataBean.ListBean> {

    public RecordProgressAdapter(Context context, List<RecordProgressModel.ReturnDataBean.RetDataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RecordProgressModel.ReturnDataBean.RetDataBean.ListBean item) {
        holder.setText(R.id.mRecordItemLeftTxt, item.getCourse_name());
        // Replacing each space with a newline puts the date part and the time part of a date,
        // space, time value on separate lines. getUpdate_time() must not be null.
        holder.setText(R.id.mRecordItemRightTxt, item.getUpdate_time().replace(" ", "\n"));
    }
}
