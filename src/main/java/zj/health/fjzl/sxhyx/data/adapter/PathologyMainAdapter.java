/*
 * Binds each pathology case to its list row: patient name, a status label and colour picked from
 * the case status code, the source hospital and a time. The time comes from getTime(), whereas the
 * ultrasound and imaging lists use getApply_time().
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.PathologyListModel;

public class PathologyMainAdapter extends SuperAdapter<PathologyListModel.ListCaseBean> {

    public PathologyMainAdapter(Context context, List<PathologyListModel.ListCaseBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PathologyListModel.ListCaseBean item) {

        holder.setText(R.id.mPathologyPatientNameTxt, item.getName());
        String statusStr = "";
        int statusColor = 0;
        // The code is compared as text, so a status of 4 becomes "4" and shows 已退回 in orange.
        // Codes outside 2 to 5 leave the label empty.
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
        holder.setText(R.id.mPathologyStatusTxt, statusStr);
        // Resource IDs are never 0, so 0 stays as the marker for "no case matched" and skips
        // setting the colour.
        if (statusColor != 0) {
            holder.setTextColor(R.id.mPathologyStatusTxt, mContext.getResources().getColor(statusColor));
        }
        holder.setText(R.id.mPathologyHospitalTxt, "来自: " + item.getHospital_name());
        holder.setText(R.id.mPathologyDateTxt, item.getTime());
    }
}
