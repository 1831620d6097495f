/*
 * Binds each medical-advice record to a two-column row, with the advice content on the left and
 * its update time on the right.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.RecordAdviceModel;

public class RecordAdviceAdapter extends SuperAdapter<RecordAdviceModel.ReturnDataBean.RetDataBean.ListBean> {

    public RecordAdviceAdapter(Context context, List<RecordAdviceModel.ReturnDataBean.RetDataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RecordAdviceModel.ReturnDataBean.RetDataBean.ListBean item) {

        holder.setText(R.id.mRecordItemLeftTxt, item.getContent());
        // Every space becomes a line break, so a time written as date, space, time fills two lines
        // in the right column. getUpdate_time() must not be null.
        holder.setText(R.id.mRecordItemRightTxt, item.getUpdate_time().replace(" ", "\n"));
    }
}
