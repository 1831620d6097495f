/*
 * Fills one row per doctor in a consultation detail with that doctor's hospital, section and name.
 * Each value is written as the right-hand text of a DataLayout found in the row.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientDetailModel;

public class ConsultDetailAdapter extends SuperAdapter<ConsultGetPatientDetailModel.ReturnParamsBean.ListBean.DoctorBean> {

    public ConsultDetailAdapter(Context context, List<ConsultGetPatientDetailModel.ReturnParamsBean.ListBean.DoctorBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ConsultGetPatientDetailModel.ReturnParamsBean.ListBean.DoctorBean item) {
        DataLayout dlHos = holder.findViewById(R.id.mConsultDetailHosNameDaL);
        DataLayout dlSection = holder.findViewById(R.id.mConsultDetailSectionNameDaL);
        DataLayout dlName = holder.findViewById(R.id.mConsultDetailExpertNameDaL);
        // All three values are overwritten on every bind, so a recycled row shows only the current
        // doctor's data and nothing from the item it showed before.
        dlHos.setRightText(item.getHosName());
        dlSection.setRightText(item.getSectionName());
        dlName.setRightText(item.getName());
    }
}
