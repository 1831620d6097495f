/*
 * Adapter for lab report rows that writes each item's assay name into the left text view and its
 * assay number into the right one.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.RecordExamineModel;

/**
 * 检验报告：左边检验名称，右边检验单号
 */
public class RecordExamineAdapter extends SuperAdapter<RecordExamineModel.ReturnDataBean.RetDataBean.ListBean> {

    /**
     * The layout passed here must contain both mRecordItemLeftTxt and mRecordItemRightTxt, which
     * onBind fills for every row.
     */
    public RecordExamineAdapter(Context context, List<RecordExamineModel.ReturnDataBean.RetDataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RecordExamineModel.ReturnDataBean.RetDataBean.ListBean item) {
        holder.setText(R.id.mRecordItemLeftTxt, item.getAssay_name());
        holder.setText(R.id.mRecordItemRightTxt, item.getAssay_no());
    }
}
