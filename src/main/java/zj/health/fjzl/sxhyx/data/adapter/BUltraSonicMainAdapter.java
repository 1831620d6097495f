/*
 * Binds each ultrasound case to its list row: patient name, a status label and colour picked from
 * the case status code, the source hospital and the apply time. SuperAdapter holds the item list,
 * layout and mContext, and it calls onBind for each visible position. The only branching is the
 * status switch.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.BUltraSonicListModel;

public class BUltraSonicMainAdapter extends SuperAdapter<BUltraSonicListModel.ListCaseBean> {

    public BUltraSonicMainAdapter(Context context, List<BUltraSonicListModel.ListCaseBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BUltraSonicListModel.ListCaseBean item) {

        holder.setText(R.id.mSonicPatientNameTxt, item.getName());
        String statusStr = "";
        int statusColor = 0;
        // The status is turned into text before matching, so a code of 3 becomes "3" and selects
        // 待诊断 in green. Codes other than 2 to 5 match no case and leave the label empty.
        switch (String.valueOf(item.getCase_status())) {
            case "2":
                statusStr = "未审核";
                statusColor = R.color.gray666666;
                break;
            case "3":
                statusStr = "待诊断";
                statusColor = R.color.green42BC35;
                break;
            case "4":
                statusStr = "已退回";
                statusColor = R.color.orangeFF7B35;
                break;
            case "5":
                statusStr = "已诊断";
                statusColor = R.color.blue1C97FC;
                break;
        }
        holder.setText(R.id.mSonicStatusTxt, statusStr);
        // Android resource IDs are never 0, so 0 means no colour was chosen and the colour call is
        // skipped.
        if (statusColor != 0) {
            holder.setTextColor(R.id.mSonicStatusTxt, mContext.getResources().getColor(statusColor));
        }
        holder.setText(R.id.mSonicHospitalTxt, "来自: " + item.getHospital_name());
        holder.setText(R.id.mSonicDateTxt, item.getApply_time());
    }
}
