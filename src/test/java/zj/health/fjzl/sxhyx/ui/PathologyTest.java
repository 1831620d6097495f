/*
 * Robolectric tests of the pathology (病理) screens, run as real activities against TestServer. A
 * click is followed by reading the next started intent and building the following activity from it
 * with Robolectric.buildActivity(...).setup(). Private helpers carry the shared path: openList
 * logs in and opens the case list, openDetail finds a case's row by id and opens its detail,
 * openWrite opens the report form, and choose picks an entry in a MaterialDialog. Failures are
 * made by setting the server's failing field to an API name; told() then waits for the error toast
 * and resets toasts. Server answers land asynchronously, so checks wait through
 * TestServer.waitFor.
 */
package zj.health.fjzl.sxhyx.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.PathologyModule;
import standin.StandIn;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.data.adapter.PathologyMainAdapter;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.health.fjzl.sxhyx.ui.activity.pathology.PathologyDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.pathology.PathologyEstimateActivity;
import zj.health.fjzl.sxhyx.ui.activity.pathology.PathologyMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.pathology.PathologyRefuseActivity;
import zj.health.fjzl.sxhyx.ui.activity.pathology.PathologyReportDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.pathology.PathologyWriteReportActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 病理: the case list from the home page, a case's detail, agree, refuse, the report with and without grading. */
@RunWith(RobolectricTestRunner.class)
public class PathologyTest {

    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void listFiltersByHospitalAndStatusAndLoadsNextPage() throws Exception {
        // openList returns with the first page of 10 rows loaded.
        PathologyMainActivity list = openList();
        final RecyclerView rows = rows(list);
        // Picking a hospital reloads the list, and 5 cases in the server's data match that
        // hospital.
        choose(list, R.id.mPathologyMainCodeIL, "镇中心卫生院");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // Adding the status filter on top of the hospital narrows the list to 2 rows, with case
        // 307 first.
        choose(list, R.id.mPathologyMainZtrdLaL, "未审批");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(307, adapter(rows).getItem(0).getCase_id());
        assertEquals("未审批", text(list, R.id.mPathologyMainStatusTxt));
        // Clearing both filters brings back the first page of 10, which onLoadMore then extends.
        choose(list, R.id.mPathologyMainZtrdLaL, "全部状态");
        choose(list, R.id.mPathologyMainCodeIL, "全部医院");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The next page adds 2 rows, so the count goes from 10 to 12.
        list.onLoadMore();
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void detailShowsCaseAndSlidesAndOpensRecord() throws Exception {
        PathologyDetailActivity detail = openDetail(openList(), 301);
        assertEquals("已诊断", text(detail, R.id.mPathologyDetailStatusTxt));
        // Name, sex and age are joined with three spaces each.
        assertEquals("李强   男   43", text(detail, R.id.mPathologyDetailBaseTxt));
        assertEquals("胃窦", right(detail, R.id.mPathologyDetailPositionDaL));
        assertEquals("ZY20240301", right(detail, R.id.mPathologyDetailIdDaL));
        assertEquals("县人民医院", right(detail, R.id.mPathologyDetailApplyHospitalDaL));
        // Case 301 has not been refused, so the refusal reason stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.mPathologyDetailRefuseReasonTxt).getVisibility());
        final RecyclerView slides = (RecyclerView) detail.findViewById(R.id.mPathologyDetailReV);
        TestServer.waitFor(() -> slides.getAdapter() != null && slides.getChildCount() == 2);
        slides.getChildAt(1).findViewById(R.id.mSlideImg).performClick();
        // The slide's URL is passed as the "slide_url" extra; its path ends in the case id and the
        // slide number, 301-2 for the second slide.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("slide_url").endsWith("/files/slides/301-2.html"));
        // The record button passes status "from_default" and the case's clinic id 5002 as extras.
        TestServer.click(detail, R.id.mPathologyDetailDocStB);
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals("from_default", record.getStringExtra("status"));
        assertEquals("5002", record.getStringExtra("ucmed_clinic_id"));
    }

    @Test
    public void agreeMakesCaseAwaitDiagnosis() throws Exception {
        PathologyMainActivity list = openList();
        PathologyDetailActivity detail = openDetail(list, 303);
        // For case 303 the first button reads 同意 (agree); for cases awaiting diagnosis, openWrite
        // uses the same button to open the report form.
        assertEquals("同意", ((Button) detail.findViewById(R.id.mPathologyDetailFirBtn)).getText().toString());
        TestServer.click(detail, R.id.mPathologyDetailFirBtn);
        // After a successful agree the detail finishes, and the list row turns to 待诊断. rowStatus
        // gives null until the row is laid out, so the status is polled.
        TestServer.waitFor(detail::isFinishing);
        TestServer.waitFor(() -> "待诊断".equals(rowStatus(list, 303)));
    }

    @Test
    public void refuseKeepsReasonAndClosesDetail() throws Exception {
        PathologyMainActivity list = openList();
        PathologyDetailActivity detail = openDetail(list, 304);
        // The second button opens the refuse screen, with the case id passed as the "id" extra.
        TestServer.click(detail, R.id.mPathologyDetailSecBtn);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("304", intent.getStringExtra("id"));
        PathologyRefuseActivity refuse = Robolectric.buildActivity(PathologyRefuseActivity.class, intent).setup().get();
        // An empty reason is turned away with a toast before any request is made.
        TestServer.click(refuse, R.id.mRefuseBtn);
        assertEquals("请填写退回理由", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.mRefuseReasonEdt)).setText("标本固定不足");
        TestServer.click(refuse, R.id.mRefuseBtn);
        TestServer.waitFor(refuse::isFinishing);
        // A successful refusal closes the refuse screen and also the detail that opened it.
        assertTrue(detail.isFinishing());
        TestServer.waitFor(() -> "已退回".equals(rowStatus(list, 304)));
        PathologyDetailActivity again = openDetail(list, 304);
        // Reopening the case shows the saved reason after the 退回理由： prefix.
        assertEquals("退回理由：标本固定不足", text(again, R.id.mPathologyDetailRefuseReasonTxt));
    }

    @Test
    public void reportWithPhotoAndPrintedCodeIsCommittedDirectly() throws Exception {
        PathologyMainActivity list = openList();
        // An estimate extra of "0" gives a 提交 button that commits the report directly, while "1"
        // (see the next test) gives 下一步, which leads to the grading screen.
        PathologyWriteReportActivity write = openWrite(openDetail(list, 302), "0");
        assertEquals("提交", ((Button) write.findViewById(R.id.mPathologyNextBtn)).getText().toString());
        // pick uploads the photo as soon as it is chosen, and the success toast confirms the
        // upload.
        File photo = pick(write);
        TestServer.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        fill(write, "乳腺纤维腺瘤", "灰白结节");
        TestServer.click(write, R.id.mPathologySendBtn);
        // Requesting a code disables the send button while its countdown runs, which shows the
        // request went through.
        TestServer.waitFor(() -> !write.findViewById(R.id.mPathologySendBtn).isEnabled());
        ((EditText) write.findViewById(R.id.mPathologyVerifyEdt)).setText("x");
        TestServer.click(write, R.id.mPathologyNextBtn);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // 密码验证：错误的密码同样被拒
        TestServer.click(write, R.id.mPathologyAccountBtn);
        ((EditText) write.findViewById(R.id.mPathologyVerifyEdt)).setText("000000");
        TestServer.click(write, R.id.mPathologyNextBtn);
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
        // Back in code mode, PathologyModule.code gives the code the server issued for case 302
        // and "1001"; with it the commit succeeds and the form closes.
        TestServer.click(write, R.id.mPathologyCaptchaBtn);
        ((EditText) write.findViewById(R.id.mPathologyVerifyEdt)).setText(PathologyModule.code("302", "1001"));
        TestServer.click(write, R.id.mPathologyNextBtn);
        TestServer.waitFor(write::isFinishing);
        TestServer.waitFor(() -> "已诊断".equals(rowStatus(list, 302)));
        // 报告带着上传的图片
        assertArrayEquals(Files.readAllBytes(photo.toPath()), reportPhoto(1));
    }

    @Test
    public void reportWithGradingGoesThroughEstimate() throws Exception {
        PathologyMainActivity list = openList();
        PathologyDetailActivity detail = openDetail(list, 305);
        PathologyWriteReportActivity write = openWrite(detail, "1");
        assertEquals("下一步", ((Button) write.findViewById(R.id.mPathologyNextBtn)).getText().toString());
        File photo = pick(write);
        TestServer.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        fill(write, "宫颈慢性炎", "碎组织数块");
        TestServer.click(write, R.id.mPathologySendBtn);
        // Sending the code is asynchronous, so the test waits until the server holds a code for
        // case 305 before typing it.
        TestServer.waitFor(() -> PathologyModule.code("305", "1001") != null);
        ((EditText) write.findViewById(R.id.mPathologyVerifyEdt)).setText(PathologyModule.code("305", "1001"));
        TestServer.click(write, R.id.mPathologyNextBtn);
        // With grading on, the next button starts PathologyEstimateActivity instead of committing.
        Intent intent = shadowOf(write).getNextStartedActivity();
        PathologyEstimateActivity estimate = Robolectric.buildActivity(PathologyEstimateActivity.class, intent).setup().get();
        choose(estimate, R.id.mPathologyEstimateGenerallySeeTxt, "质量优秀");
        choose(estimate, R.id.mPathologyEstimateDiagnosisTxt, "诊断基本正确");
        ((EditText) estimate.findViewById(R.id.mPathologyEstimateExpertEdt)).setText("制片良好");
        TestServer.click(estimate, R.id.mPathologySubmitBtn);
        TestServer.waitFor(estimate::isFinishing);
        // Submitting the grades closes the grading screen, the report form and the detail
        // together.
        assertTrue(write.isFinishing() && detail.isFinishing());
        TestServer.waitFor(() -> "已诊断".equals(rowStatus(list, 305)));
        // 评价随报告保存，详情把它传给报告页
        PathologyDetailActivity diagnosed = openDetail(list, 305);
        // The three grading texts come back as the extras estGenerallySee, estDiagnosis and
        // estComments on the report intent.
        TestServer.click(diagnosed, R.id.mPathologyDetailReportStB);
        Intent report = shadowOf(diagnosed).getNextStartedActivity();
        assertEquals("质量优秀", report.getStringExtra("estGenerallySee"));
        assertEquals("诊断基本正确", report.getStringExtra("estDiagnosis"));
        assertEquals("制片良好", report.getStringExtra("estComments"));
        // 评价的报告同样带着上传的图片
        assertArrayEquals(Files.readAllBytes(photo.toPath()), reportPhoto(4));
    }

    @Test
    public void failingServerIsToldOnEachScreen() throws Exception {
        PathologyMainActivity list = openList();
        StandIn server = TestServer.start();
        // The detail opens, but its slide-list call fails, and that is told.
        server.failing = "api.bl.top.slide.list";
        PathologyDetailActivity detail = openDetail(list, 307);
        told();
        server.failing = "api.bl.top.case.agree";
        TestServer.click(detail, R.id.mPathologyDetailFirBtn);
        told();
        // A failed agree leaves the detail open.
        assertFalse(detail.isFinishing());
        server.failing = "api.bl.top.case.refuse";
        TestServer.click(detail, R.id.mPathologyDetailSecBtn);
        PathologyRefuseActivity refuse = Robolectric.buildActivity(PathologyRefuseActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) refuse.findViewById(R.id.mRefuseReasonEdt)).setText("标本固定不足");
        TestServer.click(refuse, R.id.mRefuseBtn);
        told();
        server.failing = "api.bl.top.case.detail";
        // Built directly with "id" 307 and "status" "2", so that the case detail call itself is
        // the one that fails.
        Robolectric.buildActivity(PathologyDetailActivity.class, new Intent().putExtra("id", "307").putExtra("status", "2")).setup();
        told();
        server.failing = "api.bl.top.case.report.detail";
        Robolectric.buildActivity(PathologyReportDetailActivity.class, new Intent().putExtra("id", "301")).setup();
        told();
        server.failing = "api.bl.top.case.list";
        // onRefresh reloads the list through the failing case list call.
        list.onRefresh();
        told();
        // 评价提交失败同样告知
        server.failing = "api.bl.top.case.report.commit";
        // The grading screen is built directly for case 311, with no form before it.
        PathologyEstimateActivity estimate = Robolectric.buildActivity(PathologyEstimateActivity.class, new Intent().putExtra("id", "311")).setup().get();
        ((EditText) estimate.findViewById(R.id.mPathologyEstimateExpertEdt)).setText("制片良好");
        TestServer.click(estimate, R.id.mPathologySubmitBtn);
        told();
        // With no failure set, the submit reaches the server, which rejects it because case 311 is
        // not awaiting diagnosis.
        server.failing = null;
        TestServer.click(estimate, R.id.mPathologySubmitBtn);
        TestServer.waitFor(() -> "该病例不是待诊断状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportFormTellsFailuresAndStopsCountdownWhenClosed() throws Exception {
        // The test logs in first and then builds the report form directly for case 308 without
        // grading, keeping the controller so it can close the form later.
        TestServer.logIn("zhangwei", "123456");
        StandIn server = TestServer.start();
        ActivityController<PathologyWriteReportActivity> form = Robolectric.buildActivity(PathologyWriteReportActivity.class,
                new Intent().putExtra("id", "308").putExtra("estimate", "0")).setup();
        PathologyWriteReportActivity write = form.get();
        // The upload is the failing call, so the error is told right after the photo is chosen.
        server.failing = "api.bl.add.file";
        pick(write);
        told();
        server.failing = "api.bl.top.get.code";
        TestServer.click(write, R.id.mPathologySendBtn);
        told();
        // The code "x" goes out with the commit; since the commit call fails, the server error is
        // told instead of a code error.
        server.failing = "api.bl.top.case.report.commit";
        fill(write, "慢性炎", "碎组织");
        ((EditText) write.findViewById(R.id.mPathologyVerifyEdt)).setText("x");
        TestServer.click(write, R.id.mPathologyNextBtn);
        told();
        server.failing = null;
        // 关掉页面后倒计时不再改按钮
        View send = TestServer.click(write, R.id.mPathologySendBtn);
        TestServer.waitFor(() -> !send.isEnabled());
        form.pause().stop().destroy();
        // The test destroys the form and then runs the main looper 61 seconds ahead; the button
        // staying disabled shows the countdown no longer touches it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(send.isEnabled());
    }

    /** 服务器出错时告知错误 */
    private static void told() throws Exception {
        // Every failing call in these tests is told with this same toast text.
        TestServer.waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting means the next told() only matches a toast shown after this point.
        ShadowToast.reset();
    }

    /** 选一张图，选好即上传 */
    private static File pick(PathologyWriteReportActivity write) throws Exception {
        // A temporary file with fixed content, later compared byte for byte with the file the
        // server stored.
        File photo = File.createTempFile("slide", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 0, (byte) 0x80, (byte) 0xFF, (byte) 0xD9});
        // The storage permission is granted before choicePhotoWrapper starts the picker for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write.choicePhotoWrapper();
        Intent picked = new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Arrays.asList(photo.getPath())));
        // The picker's answer is faked: its result intent lists this one path under
        // EXTRA_SELECTED_IMAGES and is delivered as RESULT_OK to the request that was started.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        return photo;
    }

    /** 病例报告所带图片的内容 */
    private static byte[] reportPhoto(int index) throws Exception {
        // Reads the report's file_id from the server's pathology_cases data at the given index,
        // then fetches that file over HTTP from the server's local port under /files/.
        String fileId = TestServer.start().data.getAsJsonArray("pathology_cases").get(index).getAsJsonObject()
                .getAsJsonObject("report").get("file_id").getAsString();
        try (InputStream in = new URL("http://127.0.0.1:" + TestServer.start().port() + "/files/" + fileId).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void reportDetailShowsReportGradesAndSlides() throws Exception {
        PathologyDetailActivity detail = openDetail(openList(), 301);
        TestServer.click(detail, R.id.mPathologyDetailReportStB);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        final PathologyReportDetailActivity report = Robolectric.buildActivity(PathologyReportDetailActivity.class, intent).setup().get();
        // The date is filled only when the report answer arrives, so a non-empty date marks that
        // the answer was applied.
        TestServer.waitFor(() -> text(report, R.id.mPathologyReportDateTxt).length() > 0);
        assertEquals("胃窦慢性炎症，未见恶性", text(report, R.id.mPathologyReportOpinionExpertTxt));
        assertEquals("灰白组织，质中", text(report, R.id.mPathologyReportGenerallySeeTxt));
        assertEquals("2024-03-02 15:00:00", text(report, R.id.mPathologyReportDateTxt));
        assertEquals("质量合格", text(report, R.id.mPathologyReportEstimateGenerallySeeTxt));
        assertEquals("诊断完全正确", text(report, R.id.mPathologyReportEstimateDiagnosisTxt));
        assertEquals("取材规范，诊断准确", text(report, R.id.mPathologyReportEstimateExpertTxt));
        final RecyclerView slides = (RecyclerView) report.findViewById(R.id.mPathologyReportDetailReV);
        // The report screen loads its own slide list, which holds 2 entries for case 301.
        TestServer.waitFor(() -> slides.getAdapter() != null && slides.getAdapter().getItemCount() == 2);
    }

    /** 登录，首页点病理，等第一页的病例 */
    private static PathologyMainActivity openList() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        main.findViewById(R.id.mMainPathologyImgBtn).performClick();
        // Builds the list from the intent started by the home page's pathology button, then waits
        // for the first page of 10 rows.
        PathologyMainActivity list = Robolectric.buildActivity(PathologyMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView rows = rows(list);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        return list;
    }

    /** 点列表中的病例，等详情 */
    private static PathologyDetailActivity openDetail(PathologyMainActivity list, int caseId) throws Exception {
        // Scrolling lays out the case's row. The position is looked up again at each step because
        // the list's contents can change between steps.
        rows(list).scrollToPosition(position(list, caseId));
        TestServer.waitFor(() -> rows(list).findViewHolderForAdapterPosition(position(list, caseId)) != null);
        rows(list).findViewHolderForAdapterPosition(position(list, caseId)).itemView.performClick();
        final PathologyDetailActivity detail = Robolectric.buildActivity(PathologyDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The status text is set only when the detail answer arrives.
        TestServer.waitFor(() -> text(detail, R.id.mPathologyDetailStatusTxt).length() > 0);
        return detail;
    }

    /** 待诊断的详情点填写报告 */
    private static PathologyWriteReportActivity openWrite(PathologyDetailActivity detail, String estimate) {
        TestServer.click(detail, R.id.mPathologyDetailFirBtn);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Checks the grading flag the detail passes, "0" or "1", before building the form from the
        // same intent.
        assertEquals(estimate, intent.getStringExtra("estimate"));
        return Robolectric.buildActivity(PathologyWriteReportActivity.class, intent).setup().get();
    }

    private static void fill(PathologyWriteReportActivity write, String diagnosis, String see) {
        ((EditText) write.findViewById(R.id.mPathologyDiagnosisEdt)).setText(diagnosis);
        ((EditText) write.findViewById(R.id.mPathologyGenerallySeeEdt)).setText(see);
    }

    private static int position(PathologyMainActivity list, int caseId) {
        PathologyMainAdapter adapter = adapter(rows(list));
        // A linear search over the loaded rows by case id gives -1 when no loaded row has that id.
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.getItem(i).getCase_id() == caseId) return i;
        return -1;
    }

    private static String rowStatus(PathologyMainActivity list, int caseId) {
        RecyclerView.ViewHolder row = rows(list).findViewHolderForAdapterPosition(position(list, caseId));
        // Gives null while the row has no view holder, so waits built on it keep polling.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.mPathologyStatusTxt)).getText().toString();
    }

    /** 点开选择框，选 item */
    private static void choose(Activity activity, int bar, String item) {
        TestServer.click(activity, bar);
        // The dialog is the one opened by the click. Idling the looper lays out its list so the
        // item's holder can be found at the item's index, and the second idle lets the selection's
        // handling run.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idle();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(dialog.getItems().indexOf(item)).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A depth-first search for the first RecyclerView at or under the view, returning null when
     * there is none.
     */
    private static RecyclerView rows(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView rows(PathologyMainActivity list) {
        // mRecyclerView may be a container rather than the list itself, so the search starts from
        // it.
        return rows(list.findViewById(R.id.mRecyclerView));
    }

    private static PathologyMainAdapter adapter(RecyclerView rows) {
        return (PathologyMainAdapter) rows.getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String right(Activity activity, int id) {
        // DataLayout rows show their value as right-hand text, and the test reads that text.
        return ((DataLayout) activity.findViewById(id)).getRightText();
    }
}
