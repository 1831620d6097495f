/*
 * Binds each incoming transfer request: patient name, a status label and colour picked from the
 * status code, the sending hospital and department, and the receiving department.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.TransInModelTrans;

public class TransInAdapter extends SuperAdapter<TransInModelTrans.ListBean> {

    public TransInAdapter(Context context, List<TransInModelTrans.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransInModelTrans.ListBean item) {

        holder.setText(R.id.mTransPatientNameTxt, item.getName());
        String statusStr = "";
        int statusColor = 0;
        // A switch on a String throws NullPointerException for null, so getStatus() must be
        // non-null. For example "2" shows 已待床 in green. Codes other than "1" to "3" leave the
        // label empty and set no colour.
        switch (item.getStatus()) {
            case "1":
                statusStr = "待处理";
                statusColor = R.color.gray666666;
                break;
            case "2":
                statusStr = "已待床";
                statusColor = R.color.green42BC35;
                break;
            case "3":
                statusStr = "拒绝申请";
                statusColor = R.color.orangeFF7B35;
                break;
        }
        holder.setText(R.id.mTransStatusTxt, statusStr);
        // Colour resource IDs are never 0, so 0 means no case matched and the text colour is left
        // as it is.
        if (statusColor != 0) {
            holder.setTextColor(R.id.mTransStatusTxt, mContext.getResources().getColor(statusColor));
        }
        // The sending hospital and department are joined with a single space after the "来自: "
        // label, and the receiving department follows "转到: " on the next view.
        holder.setText(R.id.mTransHospitalTxt, "来自: " + item.getHospital_out() + " " + item.getDepartment_out());
        holder.setText(R.id.mTransDepartmentTxt, "转到: " + item.getDepartment_in());
    }
}
