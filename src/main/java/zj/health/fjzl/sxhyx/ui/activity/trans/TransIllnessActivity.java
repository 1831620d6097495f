/*
 * Collects a patient's condition for a transfer request, checks that the required fields are
 * filled, and stores every value in AppContext's trans string store before opening
 * TransInOutMsgActivity. initView puts a boolean tag on each choice button and on the
 * extra-content panel, creates the StateButtonUtil and wires three single-choice groups. initData
 * refills the form from the same keys next writes, so returning to the screen shows the last saved
 * entries; it uses util, which only initView creates, so initView has to run first. Selecting the
 * fifth isolation button expands a hidden text panel through anim, and selecting another one
 * collapses it.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.widget.DataInputLayout;
import zj.health.fjzl.pt.global.widget.StateButton;
import zj.health.fjzl.pt.global.widget.StateButtonUtil;
import zj.health.fjzl.sxhyx.R;
import zj.remote.baselibrary.util.DisplayUtil;
import zj.remote.baselibrary.util.Trace;

public class TransIllnessActivity extends MyBaseActivity {

    @BindView(R.id.mApplyIllnessComplaintTxt)
    EditText mApplyIllnessComplaintTxt;
    @BindView(R.id.mApplyIllnessDiagnosisTxt)
    EditText mApplyIllnessDiagnosisTxt;
    @BindView(R.id.mApplyIllnessTDIL)
    DataInputLayout mApplyIllnessTDIL;
    @BindView(R.id.mApplyIllnessPDIL)
    DataInputLayout mApplyIllnessPDIL;
    @BindView(R.id.mApplyIllnessRDIL)
    DataInputLayout mApplyIllnessRDIL;
    @BindView(R.id.mApplyIllnessBEdt)
    EditText mApplyIllnessBEdt;
    @BindView(R.id.mApplyIllnessSEdt)
    EditText mApplyIllnessSEdt;
    @BindView(R.id.mApplyIllnessConditionEdt)
    EditText mApplyIllnessConditionEdt;
    @BindView(R.id.mApplyIllnessTurnOutReasonEdt)
    EditText mApplyIllnessTurnOutReasonEdt;
    @BindView(R.id.mApplyIllnessOtherRequirementsEdt)
    EditText mApplyIllnessOtherRequirementsEdt;
    @BindView(R.id.mApplyIllnessRequireContentEdt)
    EditText mApplyIllnessRequireContentEdt;
    @BindView(R.id.mApplyIllnessDangerLevel1StB)
    StateButton mApplyIllnessDangerLevel1StB;
    @BindView(R.id.mApplyIllnessDangerLevel2StB)
    StateButton mApplyIllnessDangerLevel2StB;
    @BindView(R.id.mApplyIllnessDangerLevel3StB)
    StateButton mApplyIllnessDangerLevel3StB;
    @BindView(R.id.mApplyIllnessAssessment1StB)
    StateButton mApplyIllnessAssessment1StB;
    @BindView(R.id.mApplyIllnessAssessment2StB)
    StateButton mApplyIllnessAssessment2StB;
    @BindView(R.id.mApplyIllnessIsolationRequirements1StB)
    StateButton mApplyIllnessIsolationRequirements1StB;
    @BindView(R.id.mApplyIllnessIsolationRequirements2StB)
    StateButton mApplyIllnessIsolationRequirements2StB;
    @BindView(R.id.mApplyIllnessIsolationRequirements3StB)
    StateButton mApplyIllnessIsolationRequirements3StB;
    @BindView(R.id.mApplyIllnessIsolationRequirements4StB)
    StateButton mApplyIllnessIsolationRequirements4StB;
    @BindView(R.id.mApplyIllnessIsolationRequirements5StB)
    StateButton mApplyIllnessIsolationRequirements5StB;
    @BindView(R.id.mApplyIllnessRequireContentLiL)
    LinearLayout mApplyIllnessRequireContentLiL;

    /**
     * Null until initView creates it; every method that calls it depends on that.
     */
    private StateButtonUtil util;

    /**
     * Checks fields in a fixed order and stops at the first empty one, showing its message. A
     * field holding only spaces is not equal to "" and passes. Values are stored and the next
     * screen opened only when all nine checks pass.
     */
    @OnClick(R.id.mApplyIllnessNextBtn)
    public void next() {
        if (mApplyIllnessComplaintTxt.getText().toString().equals("")){
            Trace.show(this, "请填写主诉");
        } else if (mApplyIllnessDiagnosisTxt.getText().toString().equals("")){
            Trace.show(this, "请填写主要诊断");
        } else if (mApplyIllnessTDIL.getRightText().toString().equals("")){
            Trace.show(this, "请填写T");
        } else if (mApplyIllnessPDIL.getRightText().toString().equals("")){
            Trace.show(this, "请填写P");
        } else if (mApplyIllnessRDIL.getRightText().toString().equals("")){
            Trace.show(this, "请填写R");
        } else if (mApplyIllnessBEdt.getText().toString().equals("")){
            Trace.show(this, "请填写B");
        } else if (mApplyIllnessSEdt.getText().toString().equals("")){
            Trace.show(this, "请填写S");
        }else if (mApplyIllnessConditionEdt.getText().toString().equals("")){
            Trace.show(this, "请填写病情简述");
        } else if (mApplyIllnessTurnOutReasonEdt.getText().toString().equals("")){
            Trace.show(this, "请填写转出理由");
        } else {
            // Each value goes under the key that initData reads back, so a key renamed here must
            // be renamed there too.
            AppContext.putTransString("trans_main_tell", mApplyIllnessComplaintTxt.getText().toString());
            AppContext.putTransString("trans_main_diagnosis", mApplyIllnessDiagnosisTxt.getText().toString());
            AppContext.putTransString("trans_vital_signs_t", mApplyIllnessTDIL.getRightText().toString());
            AppContext.putTransString("trans_vital_signs_p", mApplyIllnessPDIL.getRightText().toString());
            AppContext.putTransString("trans_vital_signs_r", mApplyIllnessRDIL.getRightText().toString());
            AppContext.putTransString("trans_vital_signs_b", mApplyIllnessBEdt.getText().toString());
            AppContext.putTransString("trans_vital_signs_s", mApplyIllnessSEdt.getText().toString());
            AppContext.putTransString("trans_illness", mApplyIllnessConditionEdt.getText().toString());
            AppContext.putTransString("trans_reason", mApplyIllnessTurnOutReasonEdt.getText().toString());
            // Stored as the string getStatesTrue returns for the group; initData maps those same
            // strings back to buttons.
            AppContext.putTransString("trans_danger_level", StateButtonUtil.getStatesTrue(mApplyIllnessDangerLevel1StB, mApplyIllnessDangerLevel2StB, mApplyIllnessDangerLevel3StB));
            AppContext.putTransString("trans_assessment", StateButtonUtil.getStatesTrue(mApplyIllnessAssessment1StB, mApplyIllnessAssessment2StB));
            String requirements = StateButtonUtil.getStatesTrue(mApplyIllnessIsolationRequirements1StB, mApplyIllnessIsolationRequirements2StB, mApplyIllnessIsolationRequirements3StB, mApplyIllnessIsolationRequirements4StB, mApplyIllnessIsolationRequirements5StB);
            // The isolation choice is split into a flag and a content: "无" gives flag "0" and
            // empty content, "其他" gives flag "1" with the typed text, and any other label gives
            // flag "1" with the label itself. A returned "飞沫", for example, is stored as content
            // "飞沫" and later reselects the third button in initData.
            if (requirements.equals("无")) {
                AppContext.putTransString("trans_isolation_requirements", "0");
                AppContext.putTransString("trans_require_content", "");
            } else if (requirements.equals("其他")) {
                AppContext.putTransString("trans_isolation_requirements", "1");
                AppContext.putTransString("trans_require_content", mApplyIllnessRequireContentEdt.getText().toString());
            } else {
                AppContext.putTransString("trans_isolation_requirements", "1");
                AppContext.putTransString("trans_require_content", requirements);
            }
            AppContext.putTransString("trans_temp3", mApplyIllnessOtherRequirementsEdt.getText().toString());

            // No extras go into the intent; the next screen gets the values only through
            // AppContext.
            Intent intent = new Intent(this, TransInOutMsgActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_illness;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("患者病情信息填写");

        // The tags hold each button's selected flag and the panel's expanded flag; they must be
        // set before any click or anim call, because those unbox getTag() and a null tag would
        // throw NullPointerException.
        mApplyIllnessDangerLevel1StB.setTag(false);
        mApplyIllnessDangerLevel2StB.setTag(false);
        mApplyIllnessDangerLevel3StB.setTag(false);
        mApplyIllnessAssessment1StB.setTag(false);
        mApplyIllnessAssessment2StB.setTag(false);
        mApplyIllnessIsolationRequirements1StB.setTag(false);
        mApplyIllnessIsolationRequirements2StB.setTag(false);
        mApplyIllnessIsolationRequirements3StB.setTag(false);
        mApplyIllnessIsolationRequirements4StB.setTag(false);
        mApplyIllnessIsolationRequirements5StB.setTag(false);
        mApplyIllnessRequireContentLiL.setTag(false);

        int normal = getResources().getColor(R.color.grayDADADA);
        int press = getResources().getColor(R.color.colorAccent);
        util = new StateButtonUtil(normal, press);
        // Gives the isolation group its starting state, which initData keeps when no isolation
        // content was stored.
        util.set(mApplyIllnessIsolationRequirements1StB);
        util.radioStyle(mApplyIllnessDangerLevel1StB, mApplyIllnessDangerLevel2StB, mApplyIllnessDangerLevel3StB);
        util.radioStyle(mApplyIllnessAssessment1StB, mApplyIllnessAssessment2StB);
        // The isolation group uses this class's radioStyle rather than util's, so each click also
        // runs anim to open or close the extra-content panel.
        radioStyle(mApplyIllnessIsolationRequirements1StB, mApplyIllnessIsolationRequirements2StB,
                mApplyIllnessIsolationRequirements3StB, mApplyIllnessIsolationRequirements4StB,
                mApplyIllnessIsolationRequirements5StB);
    }

    public void radioStyle(final StateButton... btns) {
        for (StateButton btn : btns) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On an unselected button, every other button in the group is set false before
                    // this one is set true; on an already selected button the clearing is skipped
                    // and it is set true again, so tapping never leaves the group empty.
                    if (! (boolean) v.getTag()) {
                        for (StateButton btn : btns) {
                            if (btn.getId() != v.getId()) util.set(btn, false);
                        }
                    }
                    util.set((StateButton) v, true);
                    // Runs after the selection change, so the tag checks in anim see the state
                    // util.set has just applied; 150 dp is converted to pixels as the panel's full
                    // height.
                    anim(v, DisplayUtil.dp2px(TransIllnessActivity.this,150));
                }
            });
        }
    }

    /**
     * Picks a direction from the clicked button, the panel's expanded tag and button five's
     * selected tag. Clicking five with the panel closed animates 0 to height; clicking another
     * button while the panel is open and five is cleared animates height to 0. Any other case,
     * such as clicking five again while open, returns with no animation.
     */
    private void anim(View view, float height){
        ValueAnimator valueAnimator;
        if (view.getId() == R.id.mApplyIllnessIsolationRequirements5StB && ! (boolean) mApplyIllnessRequireContentLiL.getTag() && (boolean) mApplyIllnessIsolationRequirements5StB.getTag()) {
            valueAnimator = ValueAnimator.ofFloat(0, height);
            // The panel tag flips when the animation starts, so a second click within its 200 ms
            // already sees the new state and does not start the same animation again.
            mApplyIllnessRequireContentLiL.setTag(true);
        } else if (view.getId() != R.id.mApplyIllnessIsolationRequirements5StB && (boolean) mApplyIllnessRequireContentLiL.getTag() && ! (boolean) mApplyIllnessIsolationRequirements5StB.getTag()) {
            valueAnimator = ValueAnimator.ofFloat(height, 0);
            mApplyIllnessRequireContentLiL.setTag(false);
        } else {
            return;
        }
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame truncates the animated float to whole pixels; requestLayout is what
                // makes the changed height take effect.
                mApplyIllnessRequireContentLiL.getLayoutParams().height = ((Float) animation.getAnimatedValue()).intValue();
                mApplyIllnessRequireContentLiL.requestLayout();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mApplyIllnessComplaintTxt.setText(AppContext.getTransString("trans_main_tell"));
        mApplyIllnessDiagnosisTxt.setText(AppContext.getTransString("trans_main_diagnosis"));
        mApplyIllnessTDIL.setRightText(AppContext.getTransString("trans_vital_signs_t"));
        mApplyIllnessPDIL.setRightText(AppContext.getTransString("trans_vital_signs_p"));
        mApplyIllnessRDIL.setRightText(AppContext.getTransString("trans_vital_signs_r"));
        mApplyIllnessBEdt.setText(AppContext.getTransString("trans_vital_signs_b"));
        mApplyIllnessSEdt.setText(AppContext.getTransString("trans_vital_signs_s"));
        mApplyIllnessConditionEdt.setText(AppContext.getTransString("trans_illness"));
        mApplyIllnessTurnOutReasonEdt.setText(AppContext.getTransString("trans_reason"));

        //紧急程度
        String degree = AppContext.getTransString("trans_danger_level");
        // An empty stored level and "病情平缓" both select the first button; a value matching none of
        // the three labels selects nothing here.
        if (TextUtils.isEmpty(degree) || degree.equals("病情平缓")) {
            util.set(mApplyIllnessDangerLevel1StB);
        } else if (degree.equals("急症")) {
            util.set(mApplyIllnessDangerLevel2StB);
        } else if (degree.equals("危重症")) {
            util.set(mApplyIllnessDangerLevel3StB);
        }
        //评估情况
        String assessment = AppContext.getTransString("trans_assessment");
        // Only an empty value or "急症" selects the first assessment button; any other stored string
        // selects the second.
        if (TextUtils.isEmpty(assessment) || assessment.equals("急症")) {
            util.set(mApplyIllnessAssessment1StB);
        } else {
            util.set(mApplyIllnessAssessment2StB);
        }
        //隔离要求
        String content = AppContext.getTransString("trans_require_content");
        // With no stored content, the isolation buttons keep the state set in initView. A value
        // matching none of the labels is the text typed for "其他", which opens its panel again.
        if (! TextUtils.isEmpty(content)) {
            util.set(mApplyIllnessIsolationRequirements1StB);
            // "无" is stored with empty content, so it never reaches this switch; content equal to
            // one of the three labels selects that button.
            switch (content) {
                case "接触":
                    util.set(mApplyIllnessIsolationRequirements2StB);
                    break;
                case "飞沫":
                    util.set(mApplyIllnessIsolationRequirements3StB);
                    break;
                case "空气":
                    util.set(mApplyIllnessIsolationRequirements4StB);
                    break;
                default:
                    util.set(mApplyIllnessIsolationRequirements5StB);
                    mApplyIllnessRequireContentEdt.setText(AppContext.getTransString("trans_require_content"));
                    // Button five is set before anim runs, so anim finds it selected with the
                    // panel tag still false and expands the panel as a tap would.
                    anim(mApplyIllnessIsolationRequirements5StB, DisplayUtil.dp2px(this, 150));
                    break;
            }
        }
        mApplyIllnessOtherRequirementsEdt.setText(AppContext.getTransString("trans_temp3"));
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
