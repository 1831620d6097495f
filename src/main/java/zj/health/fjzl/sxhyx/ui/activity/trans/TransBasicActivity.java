/*
 * Collects a patient's basic details on one form, prefilling each field from values held by
 * AppContext under trans_ keys. The form writes the values back only once all six fields pass
 * validation. initView fills the fields, and next(), bound to the form's button, checks them from
 * top to bottom. It shows a message for the first field that fails and stops there. When every
 * check passes, the values are stored under the same keys initView reads, and the flow moves on to
 * TransIllnessActivity.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.widget.DataInputLayout;
import zj.health.fjzl.sxhyx.R;
import zj.remote.baselibrary.util.RegexUtils;
import zj.remote.baselibrary.util.Trace;

/**
 * 患者基本信息录入
 */
public class TransBasicActivity extends MyBaseActivity {

    @BindView(R.id.mApplyBasicCaseIdDaL)
    DataInputLayout mApplyBasicCaseIdDaL;
    @BindView(R.id.mApplyBasicNameDaL)
    DataInputLayout mApplyBasicNameDaL;
    @BindView(R.id.mApplyBasicUserIdDaL)
    DataInputLayout mApplyBasicUserIdDaL;
    @BindView(R.id.mApplyBasicAddressDaL)
    DataInputLayout mApplyBasicAddressDaL;
    @BindView(R.id.mApplyBasicPhoneDaL)
    DataInputLayout mApplyBasicPhoneDaL;
    @BindView(R.id.mApplyBasicRelationPhoneDaL)
    DataInputLayout mApplyBasicRelationPhoneDaL;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_basic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("患者基本信息填写");

        // Each field is prefilled from the key that next() writes it back to, so the keys here and
        // in next() must match pair by pair.
        mApplyBasicCaseIdDaL.setRightText(AppContext.getTransString("trans_hospitalization_id"));
        mApplyBasicNameDaL.setRightText(AppContext.getTransString("trans_name"));
        mApplyBasicUserIdDaL.setRightText(AppContext.getTransString("trans_id_card"));
        mApplyBasicAddressDaL.setRightText(AppContext.getTransString("trans_address"));
        mApplyBasicPhoneDaL.setRightText(AppContext.getTransString("trans_phone"));
        mApplyBasicRelationPhoneDaL.setRightText(AppContext.getTransString("trans_other_phone"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @OnClick(R.id.mApplyBasicBtn)
    public void next() {
        // The chain stops at the first failure, so only one message appears at a time; for
        // example, a blank name with a bad phone reports only the name. Case id, name and address
        // only need to be non-empty, so text made only of spaces passes those checks.
        if (mApplyBasicCaseIdDaL.getRightText().toString().equals("")) {
            Trace.show(this, "请填写病历号");
        } else if (mApplyBasicNameDaL.getRightText().toString().equals("")) {
            Trace.show(this, "请填写患者姓名");
        } else if (!RegexUtils.isIDCard18(mApplyBasicUserIdDaL.getRightText())) {
            Trace.show(this, "请填写身份证号");
        } else if (mApplyBasicAddressDaL.getRightText().toString().equals("")) {
            Trace.show(this, "请填写家庭住址");
        } else if (!RegexUtils.isMobileExact(mApplyBasicPhoneDaL.getRightText())) {
            Trace.show(this, "请填写正确的联系电话");
        } else if (!RegexUtils.isMobileExact(mApplyBasicRelationPhoneDaL.getRightText())) {
            Trace.show(this, "请填写正确的家人联系方式");
        } else {
            // Values are stored only after every check passes, so a rejected form leaves the
            // previously stored values unchanged.
            AppContext.putTransString("trans_hospitalization_id", mApplyBasicCaseIdDaL.getRightText().toString());
            AppContext.putTransString("trans_name", mApplyBasicNameDaL.getRightText().toString());
            AppContext.putTransString("trans_id_card", mApplyBasicUserIdDaL.getRightText().toString());
            AppContext.putTransString("trans_address", mApplyBasicAddressDaL.getRightText().toString());
            AppContext.putTransString("trans_phone", mApplyBasicPhoneDaL.getRightText().toString());
            AppContext.putTransString("trans_other_phone", mApplyBasicRelationPhoneDaL.getRightText().toString());

            Intent intent = new Intent(this, TransIllnessActivity.class);
            startActivity(intent);
        }
    }
}
