/*
 * Shows the detail of one lab test record. The record object arrives as a Serializable intent
 * extra, its number and name fill two text views, and its detail list feeds a vertical
 * RecyclerView through RecordExamineDetailAdapter. All hooks share examine_model, so
 * doSthBeforeSetView must fill it before initView and initData read it.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.adapter.RecordExamineDetailAdapter;
import zj.health.fjzl.sxhyx.data.model.RecordExamineModel;

/**
 * 检验的详情
 */
public class RecordExamineActivity extends MyBaseActivity {

    /**
     * Key under which the caller puts the ListBean record; the value must be that exact type, or
     * the cast in doSthBeforeSetView throws ClassCastException.
     */
    public static String EXTRA_EXAMINE_MODEL = "examine_model";
    @BindView(R.id.mRecordExamineSampleTypeTxt)
    TextView mRecordExamineSampleTypeTxt;
    @BindView(R.id.mRecordExamineTestNameTxt)
    TextView mRecordExamineTestNameTxt;
    @BindView(R.id.mmRecordExamineSampleReV)
    RecyclerView mmRecordExamineSampleReV;

    RecordExamineDetailAdapter adapter;

    RecordExamineModel.ReturnDataBean.RetDataBean.ListBean examine_model;


    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // A missing extra leaves examine_model null, and initView then fails with a
        // NullPointerException on the first getter.
        examine_model = (RecordExamineModel.ReturnDataBean.RetDataBean.ListBean) getIntent().getSerializableExtra(EXTRA_EXAMINE_MODEL);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_examine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("检验详情");

        mRecordExamineSampleTypeTxt.setText(examine_model.getAssay_no());
        mRecordExamineTestNameTxt.setText(examine_model.getAssay_name());

        // The layout manager stacks the rows in one vertical column; a RecyclerView without one
        // lays out no rows at all.
        mmRecordExamineSampleReV.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each entry of getDetails becomes one row inflated from item_record_examine.
        adapter = new RecordExamineDetailAdapter(this, examine_model.getDetails(), R.layout.item_record_examine);
        mmRecordExamineSampleReV.setAdapter(adapter);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
