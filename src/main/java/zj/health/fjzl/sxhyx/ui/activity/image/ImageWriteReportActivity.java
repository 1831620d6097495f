/*
 * Lets a user fill in and submit a report for the case whose id arrives in the launching Intent,
 * optionally attaching one photo and requesting a verification code. Photo flow: tapping the photo
 * grid runs choicePhotoWrapper, which checks storage permission and opens the picker.
 * onActivityResult then rebuilds picList and calls uploadPhoto, whose callback stores the server's
 * file list in fileId. Submit flow: next checks that the three text fields are filled, then
 * writeReport sends them with the first file id and, on success, posts two EventBus events and
 * closes. Each request is built on a ThreadPool worker and sent with Retrofit enqueue; fileId is
 * shared between the upload callbacks, the delete callback and writeReport.
 */
package zj.health.fjzl.sxhyx.ui.activity.image;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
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
import zj.health.fjzl.sxhyx.data.model.ImageBaseModel;
import zj.health.fjzl.sxhyx.data.model.ImageFileUploadModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.ImageRefreshListEvent;
import zj.health.fjzl.sxhyx.event.ImageRefuseSuccessEvent;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class ImageWriteReportActivity extends MyBaseActivity implements BGASortableNinePhotoLayout.Delegate {

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 2;
    /**
     * Caps the picker at one image and controls the plus tile: after picking one photo,
     * picList.size() equals 1, so setPlusEnable(false) hides it.
     */
    private static final int MAX_PHOTO_COUNT = 1;

    @BindView(R.id.mImagePhotoNiPL) BGASortableNinePhotoLayout mImagePhotoNiPL;
    @BindView(R.id.mImageDiagnosisEdt) EditText mImageDiagnosisEdt;
    @BindView(R.id.mImageGenerallySeeEdt) EditText mImageGenerallySeeEdt;
    @BindView(R.id.mImageVerifyEdt) EditText mImageVerifyEdt;
    @BindView(R.id.mImageNextBtn) Button mImageNextBtn;
    @BindView(R.id.mImageSendBtn) Button mImageSendBtn;
    /**
     * Case id from the Intent extra "id"; if the extra is absent, String.valueOf turns the null
     * into the text "null" in every request.
     */
    private String id;
    /**
     * Files from the latest picker result, replaced on each pick; null until the first pick.
     */
    private ArrayList<File> picList;
    /**
     * Upload result read by writeReport; set by the upload callbacks and set to null on upload
     * failure or photo deletion.
     */
    private List<ImageFileUploadModel.ListBean> fileId;

    @Override
    protected void doSthBeforeSetView(Bundle bundle) {
        super.doSthBeforeSetView(bundle);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_write_report;
    }

    @Override
    protected void initView(Bundle bundle) {
        mNavigationCenterTxt.setText("填写报告");
        // Routes the grid's add, delete and tap events to the three delegate callbacks at the end
        // of this class.
        mImagePhotoNiPL.setDelegate(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initEvent(Bundle bundle) {

    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.mImageSendBtn)
    public void getCaptcha() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                // A code is requested per case and doctor, and the map is wrapped by ParamsUtil
                // together with the method name and the API type and version.
                params.put("type", "1");
                params.put("case_id", String.valueOf(id));
                params.put("doctor_id", AppContext.getString("doctorId"));
                ApiFactory.getImageApi().getCaptcha(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.top.get.code",AppConfig.API_TYPE,AppConfig.API_VERSION,params)))
                        .enqueue(new Callback<ImageBaseModel>() {
                            @Override
                            public void onResponse(Call<ImageBaseModel> call, Response<ImageBaseModel> response) {
                                // A response with no parsed body shows the HTTP message and stops,
                                // so the countdown does not start.
                                if (response.body() == null) {
                                    Trace.show(ImageWriteReportActivity.this, response.message());
                                    return;
                                }
                                Trace.e("image","onResponse: " + response.body().getRet_info());
                                // Both r == 200 and ret_code == 0 are needed; any other
                                // combination is only logged, and the button stays usable.
                                if (response.body().getR() ==200 && response.body().getRet_code() == 0) {
                                    triggerCaptcha();
                                }
                            }

                            @Override
                            public void onFailure(Call<ImageBaseModel> call, Throwable t) {
                                Trace.e("image","onFailure: " + t.getMessage());
                                Trace.show(ImageWriteReportActivity.this, t.getMessage());
                            }
                        });

            }
        });
    }

    /**
     * 触发验证码
     */
    private void triggerCaptcha() {
        // Disabling and greying the button blocks another code request until onFinish re-enables
        // it.
        mImageSendBtn.setEnabled(false);
        mImageSendBtn.setBackgroundColor(getResources().getColor(R.color.gray999999));
        // Runs for 60000 ms with a tick every 1000 ms; integer division shows whole seconds left,
        // e.g. 45500 ms shows 45.
        new CountDownTimer(60000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String str = "发送成功" + millisUntilFinished / 1000;
                mImageSendBtn.setText(str);
            }

            @Override
            public void onFinish() {
                // Restores the button's enabled state, label and green background.
                mImageSendBtn.setEnabled(true);
                mImageSendBtn.setText("发送验证码");
                mImageSendBtn.setBackgroundResource(R.drawable.sel_btn_green);
            }
        }.start();
    }

    @OnClick(R.id.mImageNextBtn)
    public void next() {
        // Only empty text blocks submission, so whitespace counts as filled; the photo is optional
        // and is not checked here.
        if (TextUtils.isEmpty(mImageDiagnosisEdt.getText()) || TextUtils.isEmpty(mImageGenerallySeeEdt.getText()) || TextUtils.isEmpty(mImageVerifyEdt.getText())) {
            Trace.show(ImageWriteReportActivity.this,"请将信息填写完整");
            return;
        }
        writeReport();
    }


    /**
     * 文件上传
     */
    public void uploadPhoto() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<String, String>();
                // picList is always assigned in onActivityResult before this method runs, so it is
                // non-null here.
                params.put("file_count", String.valueOf(picList.size()));
                Map<String, RequestBody> paramsFile = new HashMap<String, RequestBody>();
                // Every file goes under the same key "attachment_", so a later file would replace
                // an earlier one; with at most one photo, one part is sent.
                for (File file : picList) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"),file);
                    paramsFile.put("attachment_",fileBody);
                }

                ApiFactory.getImageApi().fileUpload(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.file.upload",AppConfig.API_TYPE,AppConfig.API_VERSION,params)),paramsFile)
                        .enqueue(new Callback<ImageFileUploadModel>() {
                            @Override
                            public void onResponse(Call<ImageFileUploadModel> call, Response<ImageFileUploadModel> response) {
                                if (response.body() == null) {
                                    Trace.show(ImageWriteReportActivity.this, response.message());
                                    // With fileId null, writeReport sends "0" as the file id.
                                    fileId = null;
                                    return;
                                }
                                Trace.e("pathology","onResponse: " + response.body().getRet_info());
                                // A rejected upload shows the server's ret_info.
                                Trace.show(ImageWriteReportActivity.this, response.body().getR() == 200 && response.body().getRet_code() == 0 ? "上传成功" : response.body().getRet_info());
                                // The list is stored even when the server rejected the upload;
                                // writeReport reads only its first entry.
                                fileId = response.body().getList();
                            }

                            @Override
                            public void onFailure(Call<ImageFileUploadModel> call, Throwable t) {
                                Trace.e("pathology","onFailure: " + t.getMessage());
                                Trace.show(ImageWriteReportActivity.this, t.getMessage());
                                // A transport failure also clears fileId, so the report is sent
                                // without a photo id.
                                fileId = null;
                            }
                        });

            }
        });
    }



    private void writeReport() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // The text fields are read when the worker runs, so the values are those in the
                // fields at the moment of submission.
                Map<String, String> params = new HashMap<String, String>();
                params.put("case_id", String.valueOf(id));
                params.put("doctor_id", AppContext.getString("doctorId"));
                params.put("diagnosis", mImageDiagnosisEdt.getText().toString());
                params.put("gennerally_see", mImageGenerallySeeEdt.getText().toString());
                params.put("msg", mImageVerifyEdt.getText().toString());
                // The uploaded photo's id, or "0" when there is none.
                params.put("file_id", fileId == null || fileId.size() == 0 ? "0" : fileId.get(0).getFile_id());
                ApiFactory.getImageApi().reportCommit(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ParamsUtil.getParams("api.pacs.top.case.report.commit",AppConfig.API_TYPE,AppConfig.API_VERSION,params))).enqueue(new Callback<ImageBaseModel>() {
                    @Override
                    public void onResponse(Call<ImageBaseModel> call, Response<ImageBaseModel> response) {
                        if (response.body() == null) {
                            Trace.show(ImageWriteReportActivity.this, response.message());
                            return;
                        }
                        Trace.e("image","onResponse: " + response.body().getRet_info());
                        // On success, both events are posted to the default bus so that
                        // subscribers elsewhere can react, and the screen closes. On rejection,
                        // the screen stays open with its text intact.
                        if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
                            EventBus.getDefault().post(new ImageRefreshListEvent());
                            EventBus.getDefault().post(new ImageRefuseSuccessEvent());
                            finish();
                        } else {
                            Trace.show(ImageWriteReportActivity.this,response.body().getRet_info());
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageBaseModel> call, Throwable t) {
                        Trace.e("image","onFailure: " + t.getMessage());
                        Trace.show(ImageWriteReportActivity.this, t.getMessage());
                    }
                });
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result changes nothing, so the previous picList and fileId
        // remain.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // The selected paths are turned into Files for upload; the grid below is fed
            // separately from the same Intent.
            ArrayList<String> selectedImages = data.getStringArrayListExtra("EXTRA_SELECTED_IMAGES");
            picList = new ArrayList<>();
            for (String str : selectedImages) {
                picList.add(new File(str));
            }
            Trace.show(this,"选择了" + picList.size() + "张");
            // With the cap at one photo, the plus tile hides once a photo is chosen and shows
            // again if none came back.
            mImagePhotoNiPL.setPlusEnable(picList.size() != MAX_PHOTO_COUNT);
            mImagePhotoNiPL.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            // The upload starts at once. If the user submits before its callback arrives, fileId
            // still holds the previous value.
            uploadPhoto();
        }

    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    public void choicePhotoWrapper() {
        // Only write access to external storage is checked; if it is missing, the request's grant
        // comes back through the annotation above.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Directory on external storage for photos taken from inside the picker.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // The grid's current images are passed in as already selected, and the count is
            // limited to MAX_PHOTO_COUNT.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, MAX_PHOTO_COUNT, mImagePhotoNiPL.getData(), true);
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile opens the same permission-checked picker.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // After a removal the grid is below the one-photo cap, so the plus tile is shown again.
        mImagePhotoNiPL.removeItem(position);
        mImagePhotoNiPL.setPlusEnable(true);
        // 删掉的图片不再随报告提交
        fileId = null;
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Tapping an existing photo reopens the picker instead of previewing it.
        choicePhotoWrapper();
    }
}
