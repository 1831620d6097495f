/*
 * Binds each lab test line: index name, reference range and unit behind fixed labels, the result
 * value, and a status icon chosen from the status text. Four status texts map to icons, and any
 * other status clears the image.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.RecordExamineModel;

public class RecordExamineDetailAdapter extends SuperAdapter<RecordExamineModel.ReturnDataBean.RetDataBean.ListBean.DetailModel> {

    public RecordExamineDetailAdapter(Context context, List<RecordExamineModel.ReturnDataBean.RetDataBean.ListBean.DetailModel> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RecordExamineModel.ReturnDataBean.RetDataBean.ListBean.DetailModel item) {
        holder.setText(R.id.mRecordExamineDetailItemNameTxt, item.getIndex_name());
        // The reference range and unit are prefixed with fixed labels by string concatenation,
        // while the result value is shown as it is.
        holder.setText(R.id.mRecordExamineDetailRefRangeTxt, "参考范围:" + item.getNote());
        holder.setText(R.id.mRecordExamineDetailResultDataTxt, item.getResult());
        holder.setText(R.id.mRecordExamineDetailResultUnitTxt, "单位:" + item.getUnit());
        // The branches are tried in order, and the first exact match after spaces are removed sets
        // the icon. For example "偏 高" becomes "偏高" and shows the high icon.
        ImageView imgStatus = holder.findViewById(R.id.mRecordExamineDetailResultStateImg);
        // Spaces are stripped before comparing, so " 偏低 " still matches. getStatus() must not be
        // null. Any other status clears the icon, so a recycled row drops the previous one.
        if ("偏低".equals(item.getStatus().replace(" ", ""))) {
            imgStatus.setImageResource(R.mipmap.ic_check_datas_low);
        } else if ("偏高".equals(item.getStatus().replace(" ", ""))) {
            imgStatus.setImageResource(R.mipmap.ic_check_datas_hight);
        } else if ("-".equals(item.getStatus().replace(" ", ""))) {
            // The "-" and "+" texts are compared the same way as the two word statuses, each to
            // its own icon.
            imgStatus.setImageResource(R.mipmap.ic_check_datas_clean);
        } else if ("+".equals(item.getStatus().replace(" ", ""))) {
            imgStatus.setImageResource(R.mipmap.ic_check_datas_add);
        } else {
            imgStatus.setImageDrawable(null);
        }
    }
}
