/*
 * Drives the consultation screens end to end under Robolectric against the StandIn server that
 * TestServer starts. A test logs in, taps the home entry and builds each next activity from the
 * intent the previous screen started, since Robolectric records started activities instead of
 * launching them. Answers arrive asynchronously, so the helpers wait on visible results through
 * TestServer.waitFor. The static fields list and detail keep the screens last opened by openList
 * and detail, so write() and the report tests can check them after a submit. Error tests set
 * StandIn.failing to one route and expect its HTTP 500 reason as a toast.
 */
package zj.health.fjzl.sxhyx.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.ConsultModule;
import standin.StandIn;
import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultReadReportActivity;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultWebActivity;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultWriteReportActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consultations (会诊): from the home page entry to the list, the detail, its reports and writing one. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    /**
     * Runs after every test, so a request still in flight is answered here and cannot touch the
     * screens of the next test; it also clears any failing route the test set.
     */
    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    /**
     * Set by openList and read again after a submit, when the list should show a refreshed status;
     * because it is static, each new opening overwrites the previous screen.
     */
    static ConsultMainActivity list;
    /**
     * Set by detail(); write() and the write tests read it to start the write screen and to check
     * that the screen finishes.
     */
    static ConsultDetailActivity detail;

    /** Logs in and opens 会诊 from the home page; waits for the first page. */
    static ConsultMainActivity openList() throws Exception {
        // Each call logs in afresh, so every opening starts from a new MainActivity.
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        // The tap only records the intent for ConsultMainActivity; the next line builds the screen
        // from that intent.
        main.findViewById(R.id.mMainConsultImgBtn).performClick();
        list = Robolectric.buildActivity(ConsultMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = rows(list);
        // The adapter can still be null before the first answer, so both conditions are checked; a
        // count above zero means the first page has been bound.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list's rows, laid out. */
    static RecyclerView rows(View view) {
        // The view must contain a RecyclerView, or measure throws on null. An exact 1080 by 4000
        // px layout makes the RecyclerView create child views for the rows that fit, so
        // getChildAt(position) finds them.
        RecyclerView rows = find(view, RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    /**
     * Searches from the screen's mRecyclerView container, which may wrap the RecyclerView instead
     * of being it.
     */
    static RecyclerView rows(Activity activity) {
        return rows(activity.findViewById(R.id.mRecyclerView));
    }

    /**
     * Depth-first and pre-order: the view itself is tested first, then the children in order; the
     * first match wins, and null means the tree has no view of that type.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches the whole text of any TextView in the tree; a partial text does not count.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Throws if id is missing from row or is not a TextView, so a wrong id fails the test at once.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the case of row position from the list and waits for its detail. */
    static ConsultDetailActivity detail(int position) throws Exception {
        // Opens a fresh list, which logs in again and replaces the static list.
        openList();
        // A child index equals the adapter position only because the list is laid out from the top
        // and has not been scrolled.
        rows(list).getChildAt(position).performClick();
        detail = Robolectric.buildActivity(ConsultDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        DataLayout status = (DataLayout) detail.findViewById(R.id.mConsultDetailStatusDaL);
        // The status row stays empty until the detail answer has been bound, so a non-empty right
        // text means the case is loaded.
        TestServer.waitFor(() -> status.getRightText() != null && !status.getRightText().isEmpty());
        return detail;
    }

    /** Picks an item of the single choice dialog that the view opens. */
    static void choose(Activity activity, int id, int item) throws Exception {
        // The click is repeated on every round of waitFor until a showing dialog exists, so a
        // click that does not open a dialog yet is tried again.
        TestServer.waitFor(() -> {
            TestServer.click(activity, id);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // item is the position in the dialog's list, and it is reached the same way as list rows,
        // by laying the dialog's RecyclerView out.
        rows(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView()).getChildAt(item).performClick();
    }

    @Test
    public void homeEntryListFiltersAndPages() throws Exception {
        // The first page holds 10 cases; loading more brings the total to 12, so the second page
        // holds 2, and the footer then says the end of the data has been reached.
        openList();
        assertEquals("远程会诊", text(list.getWindow().getDecorView(), R.id.mNavigationCenterTxt));
        RecyclerView rows = rows(list);
        assertEquals(10, rows.getAdapter().getItemCount());
        // onLoadMore is called directly instead of scrolling the list to its end.
        list.onLoadMore();
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertTrue(hasText(list.findViewById(R.id.mRecyclerView), "已到达数据底部"));

        // Filters combine: hospital choice 2 and status choice 10 together leave 2 cases, and each
        // row must show both the chosen hospital and the chosen status.
        choose(list, R.id.mConsultMainHospitalTxt, 2);
        choose(list, R.id.mConsultMainStatusTxt, 10);
        assertEquals("县医院", text(list.getWindow().getDecorView(), R.id.mConsultMainHospitalTxt));
        // The row count is awaited because the filtered page arrives from the server after the
        // choice.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("来自: 县医院", text(rows(list).getChildAt(i), R.id.mConsultHospitalTxt));
            assertEquals("已完成", text(rows(list).getChildAt(i), R.id.mConsultStatusTxt));
        }
    }

    @Test
    public void detailShowsCaseAndOpensRecordAndReports() throws Exception {
        ConsultDetailActivity detail = detail(1);
        assertEquals("已完成", ((DataLayout) detail.findViewById(R.id.mConsultDetailStatusDaL)).getRightText());
        assertEquals("李强", ((DataLayout) detail.findViewById(R.id.mConsultDetailPatientNameDaL)).getRightText());
        assertEquals("镇中心卫生院", ((DataLayout) detail.findViewById(R.id.mConsultDetailAAllHosNameDaL)).getRightText());
        // The case's own list in the detail holds 2 entries.
        assertEquals(2, rows(detail.findViewById(R.id.mConsultDetailList)).getAdapter().getItemCount());
        // Child 0 holds the condition text and child 1 the toggle; after one tap the toggle reads
        // 收起.
        ViewGroup condition = (ViewGroup) detail.findViewById(R.id.mExpandableView);
        assertEquals("胃窦部溃疡，活检待病理。", ((TextView) condition.getChildAt(0)).getText().toString());
        condition.getChildAt(1).performClick();
        assertEquals("收起", ((TextView) condition.getChildAt(1)).getText().toString());

        // The EMR button starts RecordMainActivity with status from_consult, the clinic id, the
        // case's ac_id, and a base line of name, sex and age joined by three spaces.
        TestServer.click(detail, R.id.mConsultDetailEMRStB);
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecordMainActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("from_consult", record.getStringExtra("status"));
        assertEquals("5002", record.getStringExtra("ucmed_clinic_id"));
        assertEquals("C1002", record.getStringExtra("ac_id"));
        assertEquals("李强   男   43", record.getStringExtra("base"));
        // For a completed case the report button opens the read screen; in write() a 待报告 case
        // opens the write screen instead.
        TestServer.click(detail, R.id.mConsultDetailReportStB);
        assertEquals(ConsultReadReportActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportsListAndAttachmentOpens() throws Exception {
        ConsultDetailActivity detail = detail(1);
        TestServer.click(detail, R.id.mConsultDetailReportStB);
        ConsultReadReportActivity read = Robolectric.buildActivity(ConsultReadReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The first report row carries the expert's name, the diagnosis and an attachment button.
        View report = rows(read.findViewById(R.id.mConsultReadReportList)).getChildAt(0);
        assertEquals("李娜", text(report, R.id.mExpertNameTxt));
        assertEquals("建议行胃大部切除术。", text(report, R.id.mDiagnosisTxt));
        report.findViewById(R.id.mAttachmentBtn).performClick();
        // The attachment button starts a screen whose url extra points at the case's report file
        // on the server.
        Intent file = shadowOf(read).getNextStartedActivity();
        assertTrue(file.getStringExtra("url").endsWith("/files/consult/C1002-report.pdf"));
        ConsultWebActivity web = Robolectric.buildActivity(ConsultWebActivity.class, file).setup().get();
        // The WebView screen must load exactly the url it was given.
        assertEquals(file.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.mConsultFileWeb)).getLastLoadedUrl());
    }

    /** Opens the write screen of the 待报告 case in row position. */
    static ConsultWriteReportActivity write(int position) throws Exception {
        detail(position);
        // Only a 待报告 case opens the write screen, so the status is checked before the report
        // button is tapped.
        assertEquals("待报告", ((DataLayout) detail.findViewById(R.id.mConsultDetailStatusDaL)).getRightText());
        TestServer.click(detail, R.id.mConsultDetailReportStB);
        return Robolectric.buildActivity(ConsultWriteReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Sends for a code and gives the one the stand-in printed. */
    static String sendCode(ConsultWriteReportActivity write) throws Exception {
        // The code is recorded before the tap, so the wait notices a new code even when an earlier
        // request in the run left one for the same user.
        String before = ConsultModule.code("zhangwei");
        TestServer.click(write, R.id.mGetVerificationCodeBtn);
        TestServer.waitFor(() -> ConsultModule.code("zhangwei") != null && !ConsultModule.code("zhangwei").equals(before));
        return ConsultModule.code("zhangwei");
    }

    /** Taps the add tile, grants the permission and picks one photo; waits for the upload's toast. */
    static void pickPhoto(ConsultWriteReportActivity write, String toast) throws Exception {
        // With no photos yet, child 0 of the photo grid is the add tile.
        rows(write.findViewById(R.id.mConsultPhotoNiPL)).getChildAt(0).performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The tap first asks for WRITE_EXTERNAL_STORAGE; the test grants it in the shadow
        // application and then delivers the result itself with request code 1, which must match
        // the code the activity handles.
        assertEquals(perms[0], shadowOf(write).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        write.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the activity starts the photo picker, whose class name is checked.
        Intent picker = shadowOf(write).getNextStartedActivity();
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity", picker.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // receiveResult hands the picker's answer to the activity as if the user had chosen the
        // temp file, and that starts the upload.
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
        // The expected toast comes from the caller: 上传成功 on success, or the HTTP reason when the
        // upload route fails.
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void writeReportWithCodeAndPhotoIsStored() throws Exception {
        // Row 0 is a 待报告 case; the code is fetched before the photo upload, and both are needed
        // for the submit.
        ConsultWriteReportActivity write = write(0);
        String code = sendCode(write);
        pickPhoto(write, "上传成功");
        ((EditText) write.findViewById(R.id.mWriteDiagnosisEdt)).setText("冠心病，建议介入治疗。");
        ((EditText) write.findViewById(R.id.mSecurityCodeEdt)).setText(code);
        TestServer.click(write, R.id.mWriteSubmitBtn);
        TestServer.waitFor(write::isFinishing);
        // Submitting also finishes the detail screen that write() opened.
        assertTrue(detail.isFinishing());
        // The static list from the earlier opening refreshes its row 0 to 待审核 after the submit.
        TestServer.waitFor(() -> "待审核".equals(text(rows(list).getChildAt(0), R.id.mConsultStatusTxt)));

        // Reopening the same row shows the stored report: its author is now the logged-in doctor,
        // its diagnosis is the text just typed, and its attachment url points under /files/, which
        // shows the uploaded photo was sent with it.
        detail(0);
        assertEquals("待审核", ((DataLayout) detail.findViewById(R.id.mConsultDetailStatusDaL)).getRightText());
        TestServer.click(detail, R.id.mConsultDetailReportStB);
        ConsultReadReportActivity read = Robolectric.buildActivity(ConsultReadReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        View report = rows(read.findViewById(R.id.mConsultReadReportList)).getChildAt(0);
        assertEquals("张伟", text(report, R.id.mExpertNameTxt));
        assertEquals("冠心病，建议介入治疗。", text(report, R.id.mDiagnosisTxt));
        report.findViewById(R.id.mAttachmentBtn).performClick();
        assertTrue(shadowOf(read).getNextStartedActivity().getStringExtra("url").contains("/files/"));
    }

    @Test
    public void writeReportChecksFieldsCodeAndDroppedPhoto() throws Exception {
        ConsultWriteReportActivity write = write(2);
        // The empty-diagnosis and missing-code checks toast at once, without a server call, so
        // they are asserted without waiting.
        TestServer.click(write, R.id.mWriteSubmitBtn);
        assertEquals("请填写专家诊断", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.mWriteDiagnosisEdt)).setText("颈椎病。");
        TestServer.click(write, R.id.mWriteSubmitBtn);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        String code = sendCode(write);
        ((EditText) write.findViewById(R.id.mSecurityCodeEdt)).setText(code.equals("000000") ? "111111" : "000000");
        TestServer.click(write, R.id.mWriteSubmitBtn);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code keeps the write screen open.
        assertFalse(write.isFinishing());

        // After the upload, tile 0 holds the photo; its flag icon removes it before the final
        // submit.
        pickPhoto(write, "上传成功");
        View tile = rows(write.findViewById(R.id.mConsultPhotoNiPL)).getChildAt(0);
        tile.findViewById(R.id.iv_item_nine_photo_flag).performClick();
        ((EditText) write.findViewById(R.id.mSecurityCodeEdt)).setText(code);
        TestServer.click(write, R.id.mWriteSubmitBtn);
        TestServer.waitFor(write::isFinishing);
        detail(2);
        TestServer.click(detail, R.id.mConsultDetailReportStB);
        ConsultReadReportActivity read = Robolectric.buildActivity(ConsultReadReportActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        rows(read.findViewById(R.id.mConsultReadReportList)).getChildAt(0).findViewById(R.id.mAttachmentBtn).performClick();
        // The stored report's attachment url is empty, which shows the removed photo was not
        // submitted.
        assertEquals("", shadowOf(read).getNextStartedActivity().getStringExtra("url"));
    }

    /** Waits for the toast of the HTTP 500 that the stand-in's failing route answers, and clears it. */
    static void statusShown() throws Exception {
        // The StandIn server's failing route answers with HTTP 500, and the screen toasts its
        // reason phrase.
        TestServer.waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts keeps the next call from passing on this same toast.
        ShadowToast.reset();
    }

    @Test
    public void serverErrorsShowTheirStatus() throws Exception {
        // Logging in first gives the screens below a valid token, so only the failing route errs.
        TestServer.logIn("zhangwei", "123456");
        // start() returns the server that is already running, so failing can be set on it.
        StandIn server = TestServer.start();
        server.failing = "Doctor/GetLightHospitalList";
        // A list screen built without an intent still asks for the hospital list, so that route's
        // failure shows a toast.
        Robolectric.buildActivity(ConsultMainActivity.class).setup();
        statusShown();
        server.failing = "Doctor/GetPatientList";
        ConsultMainActivity list = Robolectric.buildActivity(ConsultMainActivity.class).setup().get();
        statusShown();
        // When the case list fails, the empty view reads 网络不畅.
        assertEquals("网络不畅", text(list.getWindow().getDecorView(), R.id.mEmptyTxt));
        server.failing = "Doctor/GetPatientDetail";
        // The detail screen needs the case id as the id extra to ask for its detail.
        Robolectric.buildActivity(ConsultDetailActivity.class, new Intent().putExtra("id", "C1001")).setup();
        statusShown();

        // The write screen is built directly from ac_id and ar_id extras, without going through
        // the list.
        ConsultWriteReportActivity write = Robolectric.buildActivity(ConsultWriteReportActivity.class,
                new Intent().putExtra("ac_id", "C1001").putExtra("ar_id", "R1001")).setup().get();
        server.failing = "Doctor/SendCode";
        TestServer.click(write, R.id.mGetVerificationCodeBtn);
        statusShown();
        // A failed code request leaves the send button enabled, so the code can be asked for
        // again.
        assertTrue(write.findViewById(R.id.mGetVerificationCodeBtn).isEnabled());
        server.failing = "api.pacs.file.upload";
        // The upload route fails here, so pickPhoto waits for the 500 reason instead of 上传成功.
        pickPhoto(write, "Internal Server Error");
        // Diagnosis and code are filled in so the submit passes the local checks and reaches the
        // failing FillReport route.
        server.failing = "Doctor/FillReport";
        ((EditText) write.findViewById(R.id.mWriteDiagnosisEdt)).setText("颈椎病。");
        ((EditText) write.findViewById(R.id.mSecurityCodeEdt)).setText("123456");
        TestServer.click(write, R.id.mWriteSubmitBtn);
        statusShown();
        assertFalse(write.isFinishing());
    }

    @Test
    public void lapsedLoginGoesBackToLoginAndLoggingInReturns() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        // Replacing the stored token with a value the server does not know makes the next request
        // fail as a lapsed login.
        AppContext.putString(AppConfig.KEY_TOKEN, "lapsed");
        main.findViewById(R.id.mMainConsultImgBtn).performClick();
        ConsultMainActivity list = Robolectric.buildActivity(ConsultMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The list closes itself and starts LoginActivity, with the toast checked below.
        TestServer.waitFor(list::isFinishing);
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("登录过期，请重新登陆！", ShadowToast.getTextOfLatestToast());

        // Only the password is typed, so the test relies on the login form already holding the
        // user name.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        ((EditText) login.findViewById(R.id.mLoginPassEdt)).setText("123456");
        TestServer.click(login, R.id.mLoginBtn);
        TestServer.waitFor(login::isFinishing);
        // A successful login stores a new token in place of "lapsed".
        assertFalse("lapsed".equals(AppContext.getString(AppConfig.KEY_TOKEN)));
    }
}
