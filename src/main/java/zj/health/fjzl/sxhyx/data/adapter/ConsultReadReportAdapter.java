/*
 * Shows each expert's consultation report as a row with name, hospital and diagnosis text. It also
 * wires an attachment button that opens ConsultWebActivity and passes the report file under the
 * "url" extra. The constructor's context is kept in a field so that the click handler can start
 * the activity.
 */
package zj.health.fjzl.sxhyx.data.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientDetailModel;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultWebActivity;

public class ConsultReadReportAdapter extends SuperAdapter<ConsultGetPatientDetailModel.ReturnParamsBean.ListBean.ReportBean.ConsultReportBean> {

    /**
     * Holds the same context that is handed to super. The attachment click handler uses it to
     * build the Intent and to start the activity.
     */
    Context context;

    public ConsultReadReportAdapter(Context context, List<ConsultGetPatientDetailModel.ReturnParamsBean.ListBean.ReportBean.ConsultReportBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ConsultGetPatientDetailModel.ReturnParamsBean.ListBean.ReportBean.ConsultReportBean item) {
        holder.setText(R.id.mExpertNameTxt, item.getName());
        holder.setText(R.id.mExpertHospitalTxt, item.getHospital());
        holder.setText(R.id.mDiagnosisTxt, item.getCr_report());
        // A new listener is set on every bind and replaces the one from the row's earlier item, so
        // a recycled row opens the file of the item it now shows. item is final so that the
        // anonymous class can capture it.
        holder.findViewById(R.id.mAttachmentBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ConsultWebActivity.class);
                intent.putExtra("url", item.getCr_report_file());
                context.startActivity(intent);
            }
        });
    }
}
