/*
 * Hosts the electronic medical record of one patient as a row of top tabs, one fragment per record
 * section. The entry status decides what comes first: an image attachment tab, a consult
 * attachment tab, or no attachment tab. The identifiers come from the intent on a fresh start and
 * from the saved state after recreation, and are then copied into one Bundle that every fragment
 * receives. onViewPagerSelected keeps the horizontally scrolling tab strip in step with the chosen
 * page.
 */
package zj.health.fjzl.sxhyx.ui.activity.record;

import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zj.health.fjzl.pt.global.base.MyBaseTopTabFragmentActivity;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordAdviceFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordConsultAccessoryFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordExamineFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordImageAccessoryFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordInspectionFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordPathologyFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordProgressFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordSurgeryFragment;

public class RecordMainActivity extends MyBaseTopTabFragmentActivity {

    /**
     * These keys are used both for the incoming intent and for the bundle handed to the fragments,
     * so the fragments read the same names the caller wrote.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_AC_ID = "ac_id";
    public static final String EXTRA_UCMED_CLINIC_ID = "ucmed_clinic_id";
    public static final String EXTRA_STATUS = "status";
    /**
     * The allowed values of EXTRA_STATUS; initFragments picks its tab set by matching against
     * them.
     */
    public static final String STATUS_DEFAULT = "from_default";
    public static final String STATUS_IMAGE = "from_image";
    public static final String STATUS_CONSULT = "from_consult";
    public static final String EXTRA_BASE = "base";


    @BindView(R.id.mNavigationCenterTxt)
    TextView mNavigationCenterTxt;
    @BindView(R.id.mRecordMainBaseTxt)
    TextView mRecordMainBaseTxt;
    @BindView(R.id.mRecordMainScV)
    HorizontalScrollView mRecordMainScV;

    private String status;//进来的状态 ： 有附件形式进来， 默认进来
    private String base;
    private String id;
    private String ac_id;
    private String ucmed_clinic_id;

    @OnClick(R.id.mNavigationLeftImg)
    public void back(){
        this.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The literal keys equal the values of the EXTRA_ constants, and doSthBeforeSetView reads
        // the same literals back; renaming one side without the other loses the values after
        // recreation.
        outState.putString("id",id);
        outState.putString("ac_id",ac_id);
        outState.putString("ucmed_clinic_id",ucmed_clinic_id);
        outState.putString("status",status);
        outState.putString("base",base);
    }

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // A null bundle means a fresh start, so the values come from the launching intent;
        // otherwise the copies written by onSaveInstanceState are restored, which keeps the five
        // fields filled after the system recreates the activity.
        if (savedInstanceState==null){
            status = getIntent().getStringExtra(EXTRA_STATUS);
            base = getIntent().getStringExtra(EXTRA_BASE);
            id = getIntent().getStringExtra(EXTRA_ID);
            ac_id = getIntent().getStringExtra(EXTRA_AC_ID);
            ucmed_clinic_id = getIntent().getStringExtra(EXTRA_UCMED_CLINIC_ID);
        }else {
            status= savedInstanceState.getString("status");
            base=savedInstanceState.getString("base");
            id=savedInstanceState.getString("id");
            ac_id=savedInstanceState.getString("ac_id");
            ucmed_clinic_id=savedInstanceState.getString("ucmed_clinic_id");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mNavigationCenterTxt.setText("电子病历");
        mRecordMainBaseTxt.setText(base);

    }

    @Override
    protected void onViewPagerSelected(int position) {
        super.onViewPagerSelected(position);

        // Positions 0 to 3 scroll the strip back to its left edge, positions 5 and above scroll it
        // right by getMaxScrollAmount, and position 4 leaves it where it is. With the seven image
        // tabs, choosing 5 ("手术") scrolls right, and choosing 1 ("病程") returns to the start.
        if (position<=3){
            mRecordMainScV.smoothScrollTo(0,0);
        }else if(position>=5){
            mRecordMainScV.smoothScrollTo(mRecordMainScV.getMaxScrollAmount(),0);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_main;
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        // One Bundle instance is filled once and passed to every getInstance call below, so all
        // fragments get the same identifiers and status.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UCMED_CLINIC_ID,ucmed_clinic_id);
        bundle.putString(EXTRA_STATUS,status);
        bundle.putString(EXTRA_ID,id);
        bundle.putString(EXTRA_AC_ID,ac_id);
        // A switch on a String calls status.hashCode, so a null status throws NullPointerException
        // here; a status that matches no case adds no fragments and leaves mTitles unchanged.
        switch (status){
            // Image entry gives seven tabs with RecordImageAccessoryFragment at index 0, which
            // moves every other section one place right compared with the default case.
            case STATUS_IMAGE: //影像
                bundle.putBoolean("is_from_consult",false);
                fragments.add(RecordImageAccessoryFragment.getInstance(bundle));
                fragments.add(RecordProgressFragment.getInstance(bundle));
                fragments.add(RecordAdviceFragment.getInstance(bundle));
                fragments.add(RecordExamineFragment.getInstance(bundle));
                fragments.add(RecordInspectionFragment.getInstance(bundle));
                fragments.add(RecordSurgeryFragment.getInstance(bundle));
                fragments.add(RecordPathologyFragment.getInstance(bundle));
                // Titles are matched to fragments by index, so both lists must keep the same order
                // and length; here index 3 is "检验" for RecordExamineFragment.
                mTitles = new String[]{"附件","病程","医嘱","检验","检查","手术","病理"};
                break;
            // Default entry gives six tabs and no attachment tab, so index 0 is the progress
            // section.
            case STATUS_DEFAULT://电子病历
                bundle.putBoolean("is_from_consult",false);
                fragments.add(RecordProgressFragment.getInstance(bundle));
                fragments.add(RecordAdviceFragment.getInstance(bundle));
                fragments.add(RecordExamineFragment.getInstance(bundle));
                fragments.add(RecordInspectionFragment.getInstance(bundle));
                fragments.add(RecordSurgeryFragment.getInstance(bundle));
                fragments.add(RecordPathologyFragment.getInstance(bundle));
                mTitles = new String[]{"病程","医嘱","检验","检查","手术","病理"};
                break;
            case STATUS_CONSULT://会诊
                // Only the consult case sets is_from_consult to true, and only it puts
                // RecordConsultAccessoryFragment first.
                bundle.putBoolean("is_from_consult",true);
                fragments.add(RecordConsultAccessoryFragment.getInstance(bundle));
                fragments.add(RecordProgressFragment.getInstance(bundle));
                fragments.add(RecordAdviceFragment.getInstance(bundle));
                fragments.add(RecordExamineFragment.getInstance(bundle));
                fragments.add(RecordInspectionFragment.getInstance(bundle));
                fragments.add(RecordSurgeryFragment.getInstance(bundle));
                fragments.add(RecordPathologyFragment.getInstance(bundle));
                mTitles = new String[]{"附件","病程","医嘱","检验","检查","手术","病理"};
                break;
        }

    }
}
