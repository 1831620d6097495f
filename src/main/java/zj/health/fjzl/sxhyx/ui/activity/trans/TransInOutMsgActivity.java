/*
 * Collects the transfer-in details: the hospital and department sending the patient, the hospital
 * and department receiving them, the treating doctor's name and phone, and an admission date.
 * Setup fetches the receiving hospitals, and fillHospitalList then starts the department fetch for
 * the first hospital. Picking another hospital clears the departments and fetches them again. Each
 * list of names has a parallel list of ids with the same indexes, and departmentHospitalId makes
 * sure only the newest department reply fills those lists. next() writes all values through
 * AppContext.putTransString and then opens TransDetailActivity.
 */
package zj.health.fjzl.sxhyx.ui.activity.trans;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.pt.global.widget.DataInputLayout;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.pt.global.widget.DatePickerFragment;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.TransDepartmentModel;
import zj.health.fjzl.sxhyx.data.model.TransHospitalModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.remote.baselibrary.util.RegexUtils;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class TransInOutMsgActivity extends MyBaseActivity {

    @BindView(R.id.mTransInOutGoOutHospitalDaL)
    DataLayout mTransInOutGoOutHospitalDaL;
    @BindView(R.id.mTransInOutGoOutDepartmentsDaL)
    DataLayout mTransInOutGoOutDepartmentsDaL;
    @BindView(R.id.mTransInOutGoInHospitalDaL)
    DataLayout mTransInOutGoInHospitalDaL;
    @BindView(R.id.mTransInOutGoInDepartmentDaL)
    DataLayout mTransInOutGoInDepartmentDaL;
    @BindView(R.id.mTransInOutDoctorNameDIL)
    DataInputLayout mTransInOutDoctorNameDIL;
    @BindView(R.id.mTransInOutDoctorPhoneDIL)
    DataInputLayout mTransInOutDoctorPhoneDIL;
    @BindView(R.id.mTransInOutApplyInTimeDaL)
    DataLayout mTransInOutApplyInTimeDaL;
    /**
     * hospitalList and hospitalIDList always share indexes: name i belongs to id i.
     * fillHospitalList replaces both lists together. If two hospitals have the same name, indexOf
     * finds the first one, so the first id is used.
     */
    private List<String> hospitalList = new ArrayList<>();
    private List<String> hospitalIDList = new ArrayList<>();
    /**
     * Same pairing as the hospital lists, for the departments of the currently chosen hospital.
     * Choosing another hospital empties both lists until the new reply arrives.
     */
    private List<String> departmentList = new ArrayList<>();
    private List<String> departmentIDList = new ArrayList<>();
    /** The hospital whose departments were asked for last; only its answer fills the lists. */
    private String departmentHospitalId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_inout_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The sending hospital and department come from stored login values, so they are
        // display-only here and are not loaded from the server.
        mNavigationCenterTxt.setText("转入转出信息填写");
        mTransInOutGoOutHospitalDaL.setRightText(AppContext.getString("unitName"));
        mTransInOutGoOutDepartmentsDaL.setRightText(AppContext.getString("sectionName"));
        mTransInOutDoctorNameDIL.setRightText(AppContext.getTransString("trans_doctor_name"));
        mTransInOutDoctorPhoneDIL.setRightText(AppContext.getTransString("trans_doctor_phone"));
        // Any value stored by an earlier visit is restored; otherwise the placeholder is shown,
        // and next() treats that placeholder as "no date chosen".
        mTransInOutApplyInTimeDaL.setRightText(TextUtils.isEmpty(AppContext.getTransString("trans_living_time")) ?
                "点击选择日期" : AppContext.getTransString("trans_living_time"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getHospitalList();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    @OnClick(R.id.mTransInOutApplyInTimeDaL)
    public void applyTime() {
        // The picker opens at mDate, which is now for a fresh screen and the last picked date
        // after a choice.
        DatePickerFragment dialog = DatePickerFragment.newInstance(mDate);
        dialog.setListener(new DatePickerFragment.DateSetListener() {
            @Override
            public void setDate(Date date, int year, int month, int day) {
                mDate = date;
                // Only this display text is stored by next(), so the date saved for the transfer
                // is exactly the string built here.
                mTransInOutApplyInTimeDaL.setRightText(year + "年" + month + "月" + day + "日");
            }
        });
        dialog.show(getSupportFragmentManager(), "applyTime");
    }

    /**
     * The sending values are written before any check, so they are stored even when the checks
     * below stop the submission.
     */
    @OnClick(R.id.mApplyIllnessBtn)
    public void next() {
        AppContext.putTransString("trans_hospital_out", AppContext.getString("unitName"));
        AppContext.putTransString("trans_hospital_out_id", AppContext.getString("unitId"));
        AppContext.putTransString("trans_department_out", AppContext.getString("sectionName"));
        AppContext.putTransString("trans_department_out_id", AppContext.getString("sectionId"));
        // Without a hospital and a department from the loaded lists there is no id to store.
        if (hospitalList.indexOf(mTransInOutGoInHospitalDaL.getRightText()) < 0 || departmentList.indexOf(mTransInOutGoInDepartmentDaL.getRightText()) < 0) {
            Trace.show(this, "请选择转入医院和科室");
            return;
        }
        // The receiving values are stored before the doctor checks, so a failed name, phone or
        // date check still leaves them saved.
        AppContext.putTransString("trans_hospital_in", mTransInOutGoInHospitalDaL.getRightText());
        // The displayed name is mapped back to its id through the parallel list. With hospitalList
        // ["A","B"] and hospitalIDList ["7","9"], "B" has index 1 and "9" is stored.
        AppContext.putTransString("trans_hospital_in_id", hospitalIDList.get(hospitalList.indexOf(mTransInOutGoInHospitalDaL.getRightText())));
        AppContext.putTransString("trans_department_in", mTransInOutGoInDepartmentDaL.getRightText());
        AppContext.putTransString("trans_department_in_id", departmentIDList.get(departmentList.indexOf(mTransInOutGoInDepartmentDaL.getRightText())));

        // After the hospital and department, checks run in order: name, then phone, then date. Only
        // the first failing check is shown.
        if (mTransInOutDoctorNameDIL.getRightText().toString().equals("")) {
            Trace.show(this, "请填写经治医生姓名");
        } else if (RegexUtils.isMobileExact(mTransInOutDoctorPhoneDIL.getRightText())) {
            if (mTransInOutApplyInTimeDaL.getRightText().equals("点击选择日期")) {
                Trace.show(this, "请选择入住时间");
            } else {
                // The doctor fields and the date are stored only on this path, where all three
                // checks have passed.
                AppContext.putTransString("trans_doctor_name", mTransInOutDoctorNameDIL.getRightText().toString());
                AppContext.putTransString("trans_doctor_phone", mTransInOutDoctorPhoneDIL.getRightText().toString());
                AppContext.putTransString("trans_living_time", mTransInOutApplyInTimeDaL.getRightText());
                // None of the stored values go in the Intent; it carries only isFromNet=false and
                // the status string.
                Intent i = new Intent(this, TransDetailActivity.class);
                i.putExtra("isFromNet", false);
                i.putExtra("status", "提交");
                startActivity(i);
            }
        } else {
            Trace.show(this, "请填写经治医生联系方式");
        }
    }

    @OnClick(R.id.mTransInOutGoInHospitalDaL)
    public void showHospitalList() {
        // The dialog shows whatever hospitalList holds now; before the first reply, or after an
        // empty one, it has no items.
        CharSequence[] arr = new CharSequence[hospitalList.size()];
        for (int i = 0; i < hospitalList.size(); i++) {
            arr[i] = hospitalList.get(i);
        }
        singleChooseDialogMaker(this, "选择医院", arr, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mTransInOutGoInHospitalDaL.setRightText(text.toString());
                // Clearing the department lists and text first means next() fails its indexOf
                // check until the new hospital's departments arrive, so an old department id
                // cannot be paired with the new hospital.
                departmentList.clear();
                departmentIDList.clear();
                mTransInOutGoInDepartmentDaL.setRightText("");
                // The dialog items were built from hospitalList in order, so which is also the
                // index of the matching id.
                getDepartmentsList(hospitalIDList.get(which));
            }
        });
    }

    @OnClick(R.id.mTransInOutGoInDepartmentDaL)
    public void showDepartmentList() {
        CharSequence[] arr = new CharSequence[departmentList.size()];
        for (int i = 0; i < departmentList.size(); i++) {
            arr[i] = departmentList.get(i);
        }
        singleChooseDialogMaker(this, "选择科室", arr, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mTransInOutGoInDepartmentDaL.setRightText(text.toString());
            }
        });
    }

    /**
     * The lists are replaced with new ones rather than appended to, so a repeated fetch never
     * leaves duplicates.
     */
    private void fillHospitalList(List<TransHospitalModel.InHosListBean> mBean) {
        hospitalList = new ArrayList<>();
        hospitalIDList = new ArrayList<>();
        for (int i = 0; i < mBean.size(); i++) {
            hospitalList.add(mBean.get(i).getHospital_name());
            hospitalIDList.add(mBean.get(i).getHospital_id() + "");
        }
        // When the reply is non-empty, the first hospital is preselected and its departments are
        // fetched. When it is empty, the lists stay empty and the shown text stays as it was, so
        // next() fails until the lists are filled again.
        if (hospitalList.size() > 0) {
            mTransInOutGoInHospitalDaL.setRightText(hospitalList.get(0));
            getDepartmentsList(hospitalIDList.get(0));
        }

    }

    /**
     * This is reached only for the hospital named in departmentHospitalId, because of the guard in
     * getDepartmentsList.
     */
    private void fillDepartmentsList(List<TransDepartmentModel.ListBean> mBean) {
        departmentList = new ArrayList<>();
        departmentIDList = new ArrayList<>();
        for (int i = 0; i < mBean.size(); i++) {
            departmentList.add(mBean.get(i).getDepartment_name());
            departmentIDList.add(mBean.get(i).getDepartment_id() + "");
        }
        // Preselecting the first department lets next() succeed without opening the department
        // dialog; an empty reply leaves the cleared text and next() fails.
        if (departmentList.size() > 0) {
            mTransInOutGoInDepartmentDaL.setRightText(departmentList.get(0));
        }
    }

    private void getHospitalList() {
        // The request body is built on a pool thread. Retrofit on Android delivers these callbacks
        // on the main thread, which is why the fill methods can update views.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("token", AppContext.getString("token"));
                RequestBody requestBody = RequestBody
                        .create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getNormalParams("api.turn.hospital.relation", AppConfig.API_TYPE, AppConfig.API_VERSION, map));
                ApiFactory.getTransApi().transInHospitalList(requestBody).enqueue(new retrofit2.Callback<TransHospitalModel>() {

                    @Override
                    public void onResponse(Call<TransHospitalModel> call, Response<TransHospitalModel> response) {
                        // Retrofit leaves body null for an unsuccessful HTTP status, so the HTTP
                        // status message is shown instead.
                        if (response.body() == null) {
                            Trace.show(TransInOutMsgActivity.this, response.message());
                            return;
                        }
                        Trace.e("trans", "onResponse: " + response.body().getR());
                        // Only r == 200 fills the list. Any other code is only logged, so the user
                        // sees no message and the lists stay unchanged.
                        switch (response.body().getR()) {
                            case 200:
                                fillHospitalList(response.body().getInHosList());
                                break;
                            default:
                                Trace.e(response.body().getI());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<TransHospitalModel> call, Throwable t) {
                        // A failure is shown, and the list keeps its previous contents.
                        Trace.e("trans", "onFailure: " + t.getMessage());
                        Trace.show(TransInOutMsgActivity.this, t.getMessage());
                    }
                });
            }
        });

    }

    private void getDepartmentsList(final String hospitalId) {
        // This is set on the calling thread before the request starts, so it always names the
        // latest request. If hospital 7 is chosen and then 9, the reply for 7 arrives to find
        // departmentHospitalId "9" and is dropped.
        departmentHospitalId = hospitalId;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("hospital_id", hospitalId);
                map.put("token", AppContext.getString("token"));
                RequestBody requestBody = RequestBody
                        .create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getNormalParams("api.transfer.department.list", AppConfig.API_TYPE, AppConfig.API_VERSION, map));
                ApiFactory.getTransApi().transInDepartmentList(requestBody).enqueue(new retrofit2.Callback<TransDepartmentModel>() {

                    @Override
                    public void onResponse(Call<TransDepartmentModel> call, Response<TransDepartmentModel> response) {
                        // The answer for a hospital no longer chosen is dropped.
                        if (!hospitalId.equals(departmentHospitalId)) {
                            return;
                        }
                        if (response.body() == null) {
                            Trace.show(TransInOutMsgActivity.this, response.message());
                            return;
                        }
                        Trace.e("trans", "onResponse: " + response.body().getR());
                        switch (response.body().getR()) {
                            case 200:
                                fillDepartmentsList(response.body().getList());
                                break;
                            default:
                                Trace.e(response.body().getI());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<TransDepartmentModel> call, Throwable t) {
                        Trace.e("trans", "onFailure: " + t.getMessage());
                        Trace.show(TransInOutMsgActivity.this, t.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Starts at the moment the activity object is created and changes only when a date is picked
     * in applyTime().
     */
    private Date mDate = new Date();


}
