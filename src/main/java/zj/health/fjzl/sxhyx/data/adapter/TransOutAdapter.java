/*
 * Binds each outgoing transfer request: patient name, a status label and colour picked from the
 * status code, the receiving hospital and department, and the sending department.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.TransOutModelTrans;

public class TransOutAdapter extends SuperAdapter<TransOutModelTrans.ListBean> {

    public TransOutAdapter(Context context, List<TransOutModelTrans.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransOutModelTrans.ListBean item) {
        holder.setText(R.id.mTransPatientNameTxt, item.getName());
        String statusStr = "";
        int statusColor = 0;
        // Switching on a String needs getStatus() to be non-null, or it throws
        // NullPointerException. For example "3" gives 申请未获同意 in orange, and codes outside "1" to
        // "3" leave the label empty.
        switch (item.getStatus()) {
            case "1":
                statusStr = "申请已发送";
                statusColor = R.color.gray666666;
                break;
            case "2":
                statusStr = "申请获得同意";
                statusColor = R.color.green42BC35;
                break;
            case "3":
                statusStr = "申请未获同意";
                statusColor = R.color.orangeFF7B35;
                break;
        }
        holder.setText(R.id.mTransStatusTxt, statusStr);
        // Resource IDs are never 0, so a value of 0 means no case matched and the colour call is
        // skipped.
        if (statusColor != 0) {
            holder.setTextColor(R.id.mTransStatusTxt, mContext.getResources().getColor(statusColor));
        }
        // The direction is the mirror of the incoming list. The hospital view shows the target
        // hospital and department after "转到: ", and the department view shows the sending
        // department after "来自: ".
        holder.setText(R.id.mTransHospitalTxt, "转到: " + item.getHospital_in() + " " + item.getDepartment_in());
        holder.setText(R.id.mTransDepartmentTxt, "来自: " + item.getDepartment_out());
    }
}
