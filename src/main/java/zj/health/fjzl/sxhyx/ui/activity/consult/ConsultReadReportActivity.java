/*
 * Shows the report entries of one consultation record in a vertical list. The record arrives as a
 * Serializable intent extra under EXTRA_LIST_BEAN and is read in doSthBeforeSetView. initData then
 * passes that record's consult_report entries to a ConsultReadReportAdapter.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.ConsultReadReportAdapter;
import zj.health.fjzl.sxhyx.data.model.ConsultGetPatientDetailModel;

public class ConsultReadReportActivity extends MyBaseActivity {
    /**
     * Callers must put a serializable ListBean under this key, because initData dereferences
     * listBean directly.
     */
    public static final String EXTRA_LIST_BEAN = "listBean";

    @BindView(R.id.mConsultReadReportList)
    RecyclerView mConsultReadReportList;

    //intent
    ConsultGetPatientDetailModel.ReturnParamsBean.ListBean listBean;

    //adapter
    ConsultReadReportAdapter adapter;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // The cast assumes the extra is this exact ListBean type; initData depends on this field
        // being set.
        listBean = (ConsultGetPatientDetailModel.ReturnParamsBean.ListBean) getIntent().getSerializableExtra(EXTRA_LIST_BEAN);
    }

    @Override
    protected boolean initCallback(Message msg) {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consult_read_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("报告详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new ConsultReadReportAdapter(this, listBean.getReport().getConsult_report(), R.layout.item_consult_report);
        // The RecyclerView needs a LinearLayoutManager before it can lay out any rows.
        mConsultReadReportList.setLayoutManager(new LinearLayoutManager(this));
        mConsultReadReportList.setAdapter(adapter);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
