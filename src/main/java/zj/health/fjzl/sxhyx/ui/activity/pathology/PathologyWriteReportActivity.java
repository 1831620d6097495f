/*
 * Lets a doctor write a pathology report for one case, attach a photo, verify identity, and then
 * either submit directly or pass the entries on to an estimate screen. The case id and an estimate
 * flag arrive as intent extras, and the flag chooses between the two paths in next. A photo chosen
 * through the picker is uploaded at once, and the returned file id is kept in fileId for whichever
 * path runs later. The verification box switches between SMS-code and password modes through
 * showCaptcha and showAccount, and its current hint text later decides which credential is sent.
 * Network requests are built on a pool thread and enqueued with Retrofit.
 */
package zj.health.fjzl.sxhyx.ui.activity.pathology;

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
import org.greenrobot.eventbus.Subscribe;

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
import zj.health.fjzl.sxhyx.data.model.PathologyBaseModel;
import zj.health.fjzl.sxhyx.data.model.PathologyFileUploadModel;
import zj.health.fjzl.sxhyx.data.proxy.ApiFactory;
import zj.health.fjzl.sxhyx.event.PathologyEstimateSuccessEvent;
import zj.health.fjzl.sxhyx.event.PathologyRefreshListEvent;
import zj.remote.baselibrary.util.ThreadPool.ThreadPool;
import zj.remote.baselibrary.util.Trace;

public class PathologyWriteReportActivity extends MyBaseActivity implements BGASortableNinePhotoLayout.Delegate {
	/**
	 * Values of the "estimate" extra: "1" routes next to the estimate screen, and "0" submits the
	 * report from here.
	 */
	public static final String ESTIMATE_YES = "1";
	public static final String ESTIMATE_NO = "0";

	private String is_estimate;
	private String id;
	/**
	 * Files from the latest picker result; rebuilt on every pick and read by uploadPhoto.
	 */
	private ArrayList<File> picList;
	/**
	 * Set by the upload callback and cleared when the photo is picked again or removed. It stays
	 * null until an upload succeeds, and writeReport or the estimate step then sends "0" as file_id.
	 */
	private List<PathologyFileUploadModel.ListBean> fileId;
	/**
	 * The running captcha countdown, cancelled in onDestroy.
	 */
	private CountDownTimer captchaTimer;

	@BindView(R.id.mPathologyPhotoNiPL)
	BGASortableNinePhotoLayout mPathologyPhotoNiPL;
	@BindView(R.id.mPathologyDiagnosisEdt)
	EditText mPathologyDiagnosisEdt;
	@BindView(R.id.mPathologyGenerallySeeEdt)
	EditText mPathologyGenerallySeeEdt;
	@BindView(R.id.mPathologyVerifyEdt)
	EditText mPathologyVerifyEdt;
	@BindView(R.id.mPathologyNextBtn)
	Button mPathologyNextBtn;
	@BindView(R.id.mPathologySendBtn)
	Button mPathologySendBtn;
	@BindView(R.id.mPathologyCaptchaBtn)
	Button mPathologyCaptchaBtn;
	@BindView(R.id.mPathologyAccountBtn)
	Button mPathologyAccountBtn;

	@Override
	protected void doSthBeforeSetView(Bundle savedInstanceState) {
		super.doSthBeforeSetView(savedInstanceState);
		// Both extras are read before the view is set up because initView already needs
		// is_estimate, which must be non-null by then.
		id = getIntent().getStringExtra("id");
		is_estimate = getIntent().getStringExtra("estimate");
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_pathology_write_report;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mNavigationCenterTxt.setText("填写报告");

		/** 判断是否需要评估 */
		if (is_estimate.equals(ESTIMATE_YES)) {
			mPathologyNextBtn.setText("下一步");
		} else if (is_estimate.equals(ESTIMATE_NO)) {
			mPathologyNextBtn.setText("提交");
		}

		// Registering this activity as delegate routes taps on the photo grid's add, delete and
		// item cells to the three callbacks at the end of this class.
		mPathologyPhotoNiPL.setDelegate(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initEvent(Bundle savedInstanceState) {
		// Paired with the unregister in onDestroy; registration is what lets onEvent receive the
		// estimate screen's success event.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Cancelling stops onTick and onFinish from touching the send button after the screen is
		// gone.
		if (captchaTimer != null) captchaTimer.cancel();
	}

	@Subscribe
	public void onEvent(PathologyEstimateSuccessEvent event) {
		// Closes this screen once the estimate step reports success, so the user does not land
		// back on the filled-in form.
		finish();
	}

	/**
	 * 显示验证码视图
	 */
	@OnClick(R.id.mPathologyCaptchaBtn)
	public void showCaptcha() {
		mPathologyVerifyEdt.setHint("身份验证");
		mPathologySendBtn.setVisibility(View.VISIBLE);
		// Green marks the active mode; the hint set above is what next and writeReport compare
		// against when choosing which credential to send.
		mPathologyCaptchaBtn.setBackgroundColor(getResources().getColor(R.color.green42BC35));
		mPathologyAccountBtn.setBackgroundColor(getResources().getColor(R.color.gray999999));
	}

	/**
	 * 显示密码视图
	 */
	@OnClick(R.id.mPathologyAccountBtn)
	public void showAccount() {
		mPathologyVerifyEdt.setHint("密码验证");
		// Password mode needs no SMS, so the send-code button is hidden.
		mPathologySendBtn.setVisibility(View.GONE);
		mPathologyCaptchaBtn.setBackgroundColor(getResources().getColor(R.color.gray999999));
		mPathologyAccountBtn.setBackgroundColor(getResources().getColor(R.color.green42BC35));
	}

	/**
	 * 上传图片
	 */
	public void uploadPhoto() {
		// The request is built on a pool thread; Retrofit's enqueue then runs it asynchronously
		// and, on Android, delivers onResponse and onFailure on the main thread, where the toasts
		// and the fileId assignment happen.
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				/*组装业务需要的参数集合*/
				Map<String, String> map = new HashMap<>();
				map.put("file_count", String.valueOf(picList.size()));

				/*组装文件列表*/
				Map<String, RequestBody> paramsMap = new HashMap<>();
				for (final File f : picList) {
					paramsMap.put("attachment_", RequestBody.create(MediaType.parse("image/jpeg"), f));
				}

				/*发送结果*/
				Call<PathologyFileUploadModel> resultCall = ApiFactory.getPathologyApi().fileUpload(
						RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
								ParamsUtil.getParams("api.bl.add.file", AppConfig.API_TYPE, AppConfig.API_VERSION, map)), paramsMap);
				resultCall.enqueue(new Callback<PathologyFileUploadModel>() {
					@Override
					public void onResponse(Call<PathologyFileUploadModel> call, Response<PathologyFileUploadModel> response) {
						if (response.body() == null) {
							Trace.show(PathologyWriteReportActivity.this, response.message());
							return;
						}
						Trace.e("pathology", "onResponse: " + response.body().getRet_info());
						// Success needs both r == 200 and ret_code == 0; any other result shows
						// ret_info and leaves fileId null, so a report sent afterwards carries
						// file_id "0".
						if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
							Trace.show(PathologyWriteReportActivity.this, "上传成功");
							fileId = response.body().getList();
						} else {
							Trace.show(PathologyWriteReportActivity.this, response.body().getRet_info());
						}
					}

					@Override
					public void onFailure(Call<PathologyFileUploadModel> call, Throwable t) {
						Trace.e("pathology", "onFailure: " + t.getMessage());
						Trace.show(PathologyWriteReportActivity.this, t.getMessage());
					}
				});
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// picList is replaced on each pick, so the upload covers the whole current selection.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
			ArrayList<String> images = data.getStringArrayListExtra("EXTRA_SELECTED_IMAGES");
			picList = new ArrayList<>();
			for (String str : images) {
				picList.add(new File(str));
			}
			Trace.show(this, "选择了" + picList.size() + "张");
			// With MAX_PHOTO_COUNT at 1, picking one photo gives a size of 1 and hides the add
			// cell; an empty result keeps it shown.
			mPathologyPhotoNiPL.setPlusEnable(picList.size() != MAX_PHOTO_COUNT);
			mPathologyPhotoNiPL.setData(BGAPhotoPickerActivity.getSelectedImages(data));
			// The old file id is dropped before the new upload starts, so a report sent while the
			// upload is still in flight carries "0" rather than the previous photo's id.
			fileId = null;
			uploadPhoto();
		}
	}

	/**
	 * 获取验证码
	 */
	@OnClick(R.id.mPathologySendBtn)
	public void getCaptcha() {
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				/*组装业务需要的参数集合*/
				Map<String, String> map = new HashMap<>();
				map.put("type", "1");
				map.put("case_id", String.valueOf(id));
				map.put("doctor_id", AppContext.getString("doctorId"));

				/*发送结果*/
				Call<PathologyBaseModel> resultCall = ApiFactory.getPathologyApi().getCaptcha(
						RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
								ParamsUtil.getParams("api.bl.top.get.code", AppConfig.API_TYPE, AppConfig.API_VERSION, map)));
				// Only a success response starts the countdown; a non-success body is only logged,
				// and the send button stays enabled for another try.
				resultCall.enqueue(new Callback<PathologyBaseModel>() {
					@Override
					public void onResponse(Call<PathologyBaseModel> call, Response<PathologyBaseModel> response) {
						if (response.body() == null) {
							Trace.show(PathologyWriteReportActivity.this, response.message());
							return;
						}
						Trace.e("pathology", "onResponse: " + response.body().getRet_info());
						if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
							triggerCaptcha();
						}
					}

					@Override
					public void onFailure(Call<PathologyBaseModel> call, Throwable t) {
						Trace.e("pathology", "onFailure: " + t.getMessage());
						Trace.show(PathologyWriteReportActivity.this, t.getMessage());
					}
				});
			}
		});
	}

	/**
	 * 触发验证码发送倒计时
	 */
	private void triggerCaptcha() {
		/*执行倒计时*/
		mPathologySendBtn.setEnabled(false);
		// The button is disabled before the timer starts, so repeat taps cannot request another
		// code while the countdown runs.
		mPathologySendBtn.setBackgroundColor(getResources().getColor(R.color.gray999999));
		// Runs for 60 s with a tick each second. At 59,400 ms left, the tick shows "发送成功59"
		// because integer division drops the remainder, and onFinish restores the button after the
		// last tick.
		captchaTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				String result = "发送成功" + millisUntilFinished / 1000;
				mPathologySendBtn.setText(result);
			}

			@Override
			public void onFinish() {
				mPathologySendBtn.setEnabled(true);
				mPathologySendBtn.setText("发送验证码");
				mPathologySendBtn.setBackgroundResource(R.drawable.sel_btn_green);
			}
		}.start();
	}

	@OnClick(R.id.mPathologyNextBtn)
	public void next() {
		/*判断是否都已填写*/
		if (TextUtils.isEmpty(mPathologyDiagnosisEdt.getText()) || TextUtils.isEmpty(mPathologyGenerallySeeEdt.getText())
				|| TextUtils.isEmpty(mPathologyVerifyEdt.getText())) {
			Trace.show(PathologyWriteReportActivity.this, "请将信息填写完整");
		} else {
			if (is_estimate.equals(ESTIMATE_YES)) {
				Intent intent = new Intent(this, PathologyEstimateActivity.class);
				intent.putExtra("id", String.valueOf(id));
				intent.putExtra("diagnosis", mPathologyDiagnosisEdt.getText().toString());
				intent.putExtra("generally_see", mPathologyGenerallySeeEdt.getText().toString());
				// Only the first uploaded file's id is passed; a null or empty list becomes "0".
				intent.putExtra("file_id", fileId == null || fileId.size() == 0 ? "0" : fileId.get(0).getFile_id());

				// The hint, set by showCaptcha or showAccount, picks the credential: the SMS code
				// goes as "msg" and the password as "pass". If the hint matches neither string, no
				// credential extra is added.
				if (mPathologyVerifyEdt.getHint().toString().equals("身份验证")) {
					intent.putExtra("msg", mPathologyVerifyEdt.getText().toString());
				} else if (mPathologyVerifyEdt.getHint().toString().equals("密码验证")) {
					intent.putExtra("pass", mPathologyVerifyEdt.getText().toString());
				}
				startActivity(intent);
			} else if (is_estimate.equals(ESTIMATE_NO)) {
				writeReport();
			}
		}
	}

	/**
	 * Submits the report directly when no estimate is needed. It reads both text boxes and the
	 * credential, adds the current file id, and posts to "api.bl.top.case.report.commit". On
	 * success it posts PathologyRefreshListEvent for any subscribed list and closes the screen.
	 */
	private void writeReport() {
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				/*组装业务需要的参数集合*/
				Map<String, String> map = new HashMap<>();
				map.put("case_id", String.valueOf(id));
				map.put("doctor_id", AppContext.getString("doctorId"));
				map.put("diagnosis", mPathologyDiagnosisEdt.getText().toString());
				map.put("gennerally_see", mPathologyGenerallySeeEdt.getText().toString());
				if (mPathologyVerifyEdt.getHint().toString().equals("身份验证")) {
					map.put("msg", mPathologyVerifyEdt.getText().toString());
				} else if (mPathologyVerifyEdt.getHint().toString().equals("密码验证")) {
					// Password mode also sends the stored user name, which SMS mode does not
					// include.
					map.put("user_name", AppContext.getString("user"));
					map.put("pass_word", mPathologyVerifyEdt.getText().toString());
				}
				map.put("file_id", fileId == null || fileId.size() == 0 ? "0" : fileId.get(0).getFile_id());

				/*发送结果*/
				Call<PathologyBaseModel> resultCall = ApiFactory.getPathologyApi().reportCommit(
						RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
								ParamsUtil.getParams("api.bl.top.case.report.commit", AppConfig.API_TYPE, AppConfig.API_VERSION, map)));
				resultCall.enqueue(new Callback<PathologyBaseModel>() {
					@Override
					public void onResponse(Call<PathologyBaseModel> call, Response<PathologyBaseModel> response) {
						if (response.body() == null) {
							Trace.show(PathologyWriteReportActivity.this, response.message());
							return;
						}
						Trace.e("pathology", "onResponse: " + response.body().getRet_info());
						if (response.body().getR() == 200 && response.body().getRet_code() == 0) {
							EventBus.getDefault().post(new PathologyRefreshListEvent());
							finish();
						} else {
							Trace.show(PathologyWriteReportActivity.this, response.body().getRet_info());
						}
					}

					@Override
					public void onFailure(Call<PathologyBaseModel> call, Throwable t) {
						Trace.e("pathology", "onFailure: " + t.getMessage());
						Trace.show(PathologyWriteReportActivity.this, t.getMessage());
					}
				});
			}
		});
	}

	// 拍照相关
	private static final int REQUEST_CODE_CHOOSE_PHOTO = 2; // 选择图片请求码
	private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1; // 权限申请码
	/**
	 * Passed to the picker as its selection limit and compared in onActivityResult to hide the add
	 * cell.
	 */
	private static final int MAX_PHOTO_COUNT = 1;

	/**
	 * EasyPermissions calls this method again once the request with code 1 is granted, so the
	 * picker opens without a second tap.
	 */
	@AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
	public void choicePhotoWrapper() {
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		if (EasyPermissions.hasPermissions(this, perms)) {
			File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
			// The grid's current images go to the picker as the existing selection, and the result
			// comes back to onActivityResult with request code 2.
			startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, MAX_PHOTO_COUNT, mPathologyPhotoNiPL.getData(), true), REQUEST_CODE_CHOOSE_PHOTO);
		} else {
			EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
		}
	}

	@Override
	public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
		choicePhotoWrapper();
	}

	@Override
	public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
		mPathologyPhotoNiPL.removeItem(position);
		// One removal brings the count under MAX_PHOTO_COUNT, so the add cell is shown again.
		mPathologyPhotoNiPL.setPlusEnable(true);
		// 删掉的图片不再随报告提交
		fileId = null;
	}

	@Override
	public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
		// Tapping an existing photo reopens the picker instead of previewing it, so the tap works
		// as a replace.
		choicePhotoWrapper();
	}
}
