/*
 * Lets a consultant write a diagnosis report, attach at most one photo and submit it with a
 * verification code. doSthBeforeSetView reads the consultation ids from the intent. The code
 * button asks the server for a code and starts a 60-second countdown. Picking a photo through the
 * nine-photo grid (after the storage permission) refills picList and uploads it straight away.
 * Submit checks both text fields, then posts the report with the code and the files in picList; on
 * success it posts two EventBus events and closes. Each request is built on a ThreadPool worker,
 * and a 401 return code in the code or submit flow sends the user to login.
 */
package zj.health.fjzl.sxhyx.ui.activity.consult;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ParamsUtil;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.model.ConsultCommitModel;
import zj.health.fjzl.sxhyx.data.model.ConsultSendCodeModel;
import zj.health.fjzl.sxhyx.data.model.ImageFileUploadModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ConsultCommitSuccessEvent;
import zj.health.fjzl.sxhyx.event.ConsultRefreshListEvent;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

/**
 * @description：远程会诊
 */
public class ConsultWriteReportActivity extends MyBaseActivity implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Intent extra keys read in doSthBeforeSetView; callers put the consultation id, the ar_id and
     * the applicant phone under these.
     */
    public static final String EXTRA_AC_ID = "ac_id";
    public static final String EXTRA_AR_ID = "ar_id";
    public static final String EXTRA_PHONE = "apply_phone";


    @BindView(R.id.mConsultPhotoNiPL)
    BGASortableNinePhotoLayout mConsultPhotoNiPL;
    @BindView(R.id.mWriteDiagnosisEdt)
    EditText mWriteDiagnosisEdt;
    @BindView(R.id.mSecurityCodeEdt)
    EditText mSecurityCodeEdt;
    @BindView(R.id.mGetVerificationCodeBtn)
    Button mGetVerificationCodeBtn;
    @BindView(R.id.mWriteSubmitBtn)
    Button mWriteSubmitBtn;


    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 2;
    /**
     * Passed to the picker as its selection limit, and compared with picList.size() to hide the
     * plus cell once one photo is chosen.
     */
    private static final int MAX_PHOTO_COUNT = 1;//最多选择一张


    /**
     * Photos currently attached. It is replaced on each picker result, shrunk on delete, and read
     * by both uploadPhoto and submitReport.
     */
    private ArrayList<File> picList = new ArrayList<>();

    private String ac_id, ar_id, apply_phone;
    /**
     * Holds the list from the body of the last upload response.
     */
    private List<ImageFileUploadModel.ListBean> fileId;


    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // The extras are read before the layout is set, so submitReport can use them; a missing
        // extra leaves its field null.
        ac_id = getIntent().getStringExtra(EXTRA_AC_ID);
        ar_id = getIntent().getStringExtra(EXTRA_AR_ID);
        apply_phone = getIntent().getStringExtra(EXTRA_PHONE);


    }

    @Override
    protected boolean initCallback(Message msg) {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consult_write_report;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("填写报告");
        // Routes taps on the grid's add, item and delete cells to the three callbacks at the end
        // of this class.
        mConsultPhotoNiPL.setDelegate(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }


    /**
     * The button stays disabled from sendCode until onFinish re-enables it and restores its text
     * and green background. Example: with 42500 ms left the label reads 发送成功42, because integer
     * division drops the fraction.
     */
    private void sendCodeSucceed() {
        mGetVerificationCodeBtn.setBackgroundColor(getResources().getColor(R.color.gray999999));
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String str = "发送成功" + (millisUntilFinished / 1000);
                mGetVerificationCodeBtn.setText(str);
            }

            @Override
            public void onFinish() {
                mGetVerificationCodeBtn.setEnabled(true);
                mGetVerificationCodeBtn.setText("发送验证码");
                mGetVerificationCodeBtn.setBackgroundResource(R.drawable.sel_btn_green);
            }
        }.start();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.mGetVerificationCodeBtn)
    public void sendCode() {
        // Disabled first so repeated taps don't send several requests. The null-body,
        // error-message and failure paths re-enable it; success keeps it disabled for the
        // countdown, and 401 leaves it disabled while going to login.
        mGetVerificationCodeBtn.setEnabled(false);
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // Phone, union id and token come from AppContext storage, not from the apply_phone
                // extra.
                map.put("phone", AppContext.getString("phone"));
                map.put("id", AppContext.getString(AppConfig.KEY_UNION_ID));
                map.put("token", AppContext.getString("token"));
                // ParamsUtil.getParams turns the map into the string sent as a JSON request body.
                ApiFactory.getConsultApi().sendCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams(map))).enqueue(new Callback<ConsultSendCodeModel>() {
                    @Override
                    public void onResponse(Call<ConsultSendCodeModel> call, Response<ConsultSendCodeModel> response) {
                        // A null body, as Retrofit gives for a non-2xx status, shows the HTTP
                        // status message and re-enables the button.
                        if (response.body() == null) {
                            mGetVerificationCodeBtn.setEnabled(true);
                            Trace.show(ConsultWriteReportActivity.this, response.message());
                            return;
                        }
                        Trace.e("remote", "onResponse: " + response.body().getReturn_code());
                        // 0 means the code was sent, 401 means the session is no longer valid, and
                        // any other code shows the server's return_msg.
                        if (response.body().getReturn_code() == 0) {
                            sendCodeSucceed();
                        } else if (response.body().getReturn_code() == 401) {
                            AppContext.backToLogin(ConsultWriteReportActivity.this, LoginActivity.class);
                        } else {
                            mGetVerificationCodeBtn.setEnabled(true);
                            Trace.show(ConsultWriteReportActivity.this, response.body().getReturn_msg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ConsultSendCodeModel> call, Throwable t) {
                        mGetVerificationCodeBtn.setEnabled(true);
                        Trace.e("remote", "onFailure: " + t.getMessage());
                        Trace.show(ConsultWriteReportActivity.this, t.getMessage());
                    }
                });
            }
        });

    }

    /**
     * 提交报告
     */
    @OnClick(R.id.mWriteSubmitBtn)
    public void submitReport() {
        // Checked in order, so only the first empty field is reported. A field holding only spaces
        // passes, since there is no trim.
        if (mWriteDiagnosisEdt.getText().toString().equals("")) {
            Trace.show(this, "请填写专家诊断");
        } else if (mSecurityCodeEdt.getText().toString().equals("")) {
            Trace.show(this, "请填写验证码");
        } else {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> paramsMap = new HashMap<>();
                    // The request carries the consultation id and ar_id from the intent, the typed
                    // code and diagnosis, and phone and token from storage.
                    paramsMap.put("id", ac_id);//会诊编号
                    paramsMap.put("ar_id", ar_id);
                    paramsMap.put("code", mSecurityCodeEdt.getText().toString());
                    paramsMap.put("phone", AppContext.getString("phone"));
                    paramsMap.put("report", mWriteDiagnosisEdt.getText().toString());
                    paramsMap.put("token", AppContext.getString("token"));

                    Map<String, RequestBody> picMap = new HashMap<>();

                    // Each attached file becomes an image/jpeg part. The key embeds a quoted
                    // filename, so used as a part name it reads fileattachment with file name plus
                    // .jpeg; photo.jpg becomes photo.jpg.jpeg.
                    for (File file : picList) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        picMap.put("fileattachment\"; filename=\"" + file.getName() + ".jpeg", requestBody);
                    }
                    ApiFactory.getConsultApi().fillReport(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams(paramsMap)), picMap).enqueue(new Callback<ConsultCommitModel>() {
                        @Override
                        public void onResponse(Call<ConsultCommitModel> call, Response<ConsultCommitModel> response) {
                            // A null body only shows the HTTP status message; the submit button is
                            // never disabled, so the user can simply tap again.
                            if (response.body() == null) {
                                Trace.show(ConsultWriteReportActivity.this, response.message());
                                return;
                            }
                            Trace.e("consult", "onResponse: " + response.body().getReturn_code());
                            // On success the server's message is shown, both events are posted to
                            // any subscribers, and finish() closes this screen.
                            if (response.body().getReturn_code() == 0) {
                                Trace.show(ConsultWriteReportActivity.this, response.body().getReturn_msg());
                                EventBus.getDefault().post(new ConsultRefreshListEvent());
                                EventBus.getDefault().post(new ConsultCommitSuccessEvent());
                                finish();
                            } else if (response.body().getReturn_code() == 401) {
                                AppContext.backToLogin(ConsultWriteReportActivity.this, LoginActivity.class);
                            } else {
                                Trace.show(ConsultWriteReportActivity.this, response.body().getReturn_msg());
                            }
                        }

                        @Override
                        public void onFailure(Call<ConsultCommitModel> call, Throwable t) {
                            Trace.e("consult", "onFailure: " + t.getMessage());
                            Trace.show(ConsultWriteReportActivity.this, t.getMessage());
                        }
                    });
                }
            });
        }
    }


    /**
     * 相册
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    public void choicePhotoWrapper() {
        // If the permission is missing, EasyPermissions asks for it, and @AfterPermissionGranted
        // re-runs this method with request code 1 once it is granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // Camera shots are saved in a BGAPhotoPickerTakePhoto folder on external storage. The
            // grid's current paths are passed in as the preselection, with a limit of one.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, MAX_PHOTO_COUNT, mConsultPhotoNiPL.getData(), true), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the photo request is handled; a cancelled pick leaves picList and
        // the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                ArrayList<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_IMAGES");
                // picList is rebuilt from the selected paths instead of appended to, just as
                // setData below replaces the grid's contents, so both keep the same order.
                picList = new ArrayList<>();
                for (String str : photos
                ) {
                    picList.add(new File(str));
                }
                // One chosen photo hides the plus cell; an empty selection keeps it visible.
                mConsultPhotoNiPL.setPlusEnable(picList.size() != MAX_PHOTO_COUNT);
                mConsultPhotoNiPL.setData(BGAPhotoPickerActivity.getSelectedImages(data));
                // The upload starts right after each selection, before the user submits.
                uploadPhoto();
            }
        }
    }

    public void uploadPhoto() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // file_count carries picList.size().
                map.put("file_count", String.valueOf(picList.size()));
                Map<String, RequestBody> picMap = new HashMap<>();

                for (File file : picList) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    // Every part goes under the key attachment_, so the map keeps one entry; the
                    // one-photo limit keeps picList at that size.
                    picMap.put("attachment_", requestBody);
                }
                // Unlike the consult calls, the params are wrapped with the method name
                // api.pacs.file.upload and AppConfig's API type and version.
                ApiFactory.getImageApi().fileUpload(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.file.upload", AppConfig.API_TYPE, AppConfig.API_VERSION, map)), picMap).enqueue(new Callback<ImageFileUploadModel>() {
                    @Override
                    public void onResponse(Call<ImageFileUploadModel> call, Response<ImageFileUploadModel> response) {
                        if (response.body() == null) {
                            Trace.show(ConsultWriteReportActivity.this, response.message());
                            return;
                        }
                        Trace.e("pathology", "onResponse: " + response.body().getRet_info());
                        // A rejected upload shows the server's ret_info.
                        Trace.show(ConsultWriteReportActivity.this, response.body().getR() == 200 && response.body().getRet_code() == 0 ? "上传成功" : response.body().getRet_info());
                        // fileId is set from any non-null body, whether or not the upload was
                        // accepted.
                        fileId = response.body().getList();
                    }

                    @Override
                    public void onFailure(Call<ImageFileUploadModel> call, Throwable t) {
                        Trace.e("pathology", "onFailure: " + t.getMessage());
                        Trace.show(ConsultWriteReportActivity.this, t.getMessage());
                    }
                });
            }
        });
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the plus cell opens the picker, going through the permission check first.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The same index is removed from the grid and from picList so they stay aligned. With a
        // limit of one, nothing remains, so the plus cell comes back.
        mConsultPhotoNiPL.removeItem(position);
        picList.remove(position);
        mConsultPhotoNiPL.setPlusEnable(true);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Tapping an existing photo reopens the picker with that photo preselected.
        choicePhotoWrapper();
    }


}
