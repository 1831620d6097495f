/*
 * Binds each consultation list item to its row: patient name, status text, the source hospital's
 * short name, apply time and doctor name. The status is shown exactly as the model supplies it,
 * with no code-to-label mapping or colour.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientListModel;

public class ConsultMainAdapter extends SuperAdapter<ConsultGetPatientListModel.ReturnParamsBean.ListBean> {

    public ConsultMainAdapter(Context context, List<ConsultGetPatientListModel.ReturnParamsBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ConsultGetPatientListModel.ReturnParamsBean.ListBean item) {
        holder.setText(R.id.mConsultNameTxt, item.getS_name());
        holder.setText(R.id.mConsultStatusTxt, item.getStatus_text());
        // The hospital short name follows the fixed "来自: " label and is joined by string
        // concatenation.
        holder.setText(R.id.mConsultHospitalTxt, "来自: " + item.getA_ShortHosName());
        holder.setText(R.id.mConsultApplyTimeTxt, item.getAi_time());
        holder.setText(R.id.mConsultDoctorNameTxt, item.getA_Name());
    }
}
