/*
 * Exercises the 放射 screens under Robolectric against the StandIn server: a test logs in, opens the
 * case list from the home page and builds each next screen from the intent the previous one
 * started. The private helpers reach rows through findViewHolderForAdapterPosition after laying
 * the RecyclerView out at 1080 by 1920 px, and they read case states from ImageMainAdapter items.
 * Status codes move as the tests show: 3 after agree (待诊断), 4 after refuse (已退回) and 5 after a
 * report (已诊断). Error checks reuse ConsultTest.statusShown, and the record check reuses RecordTest
 * helpers.
 */
package zj.health.fjzl.sxhyx.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.ArrayList;

import standin.ImageModule;
import standin.StandIn;
import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.data.adapter.ImageMainAdapter;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.health.fjzl.sxhyx.ui.activity.image.ImageDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.image.ImageMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.image.ImageRefuseActivity;
import zj.health.fjzl.sxhyx.ui.activity.image.ImageWriteReportActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordMainActivity;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordImageAccessoryFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 放射: the case list from the home page, a case's detail, agree, refuse, report and its record. */
@RunWith(RobolectricTestRunner.class)
public class ImageTest {

    /**
     * Drains the requests each test leaves in flight and clears its failing route before the next
     * test.
     */
    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void listFiltersByStatusAndHospitalAndLoadsNextPage() throws Exception {
        ImageMainActivity list = openList();
        final RecyclerView rows = rows(list);
        assertEquals("远程放射", text(list, R.id.mNavigationCenterTxt));
        // Choosing 已退回 reloads the list; once the first two items have status 4, the filter has
        // taken effect.
        choose(list, R.id.mImageMainZtrdLaL, "已退回");
        TestServer.waitFor(() -> adapter(rows).getItem(0).getCase_status() == 4 && adapter(rows).getItem(1).getCase_status() == 4);
        // The hospital filter adds to the status filter, leaving cases 406 and 412.
        choose(list, R.id.mImageMainCodeIL, "镇中心卫生院");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(406, adapter(rows).getItem(0).getCase_id());
        assertEquals(412, adapter(rows).getItem(1).getCase_id());

        // Clearing the status while the hospital filter is still set gives 6 cases; clearing the
        // hospital as well gives the full first page of 10, and loading more gives 12, ending with
        // case 412.
        choose(list, R.id.mImageMainZtrdLaL, "全部状态");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 6);
        choose(list, R.id.mImageMainCodeIL, "全部医院");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        list.onLoadMore();
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals(412, adapter(rows).getItem(11).getCase_id());
    }

    @Test
    public void agreeMovesCaseToAwaitingDiagnosis() throws Exception {
        ImageMainActivity list = openList();
        // Row 1 is an unapproved case, whose second button reads 退回; the base line joins name, sex
        // and age with three spaces.
        ImageDetailActivity detail = openRow(list, 1, "未审批");
        assertEquals("王芳   女   56", text(detail, R.id.mImageDetailBaseTxt));
        assertEquals("县人民医院", right(detail, R.id.mImageDetailApplyHospitalDaL));
        assertEquals("退回", text(detail, R.id.mImageDetailSecBtn));
        // For an unapproved case the first button agrees; the detail closes, and the list's row 1
        // moves to status 3, shown as 待诊断.
        TestServer.click(detail, R.id.mImageDetailFirBtn);
        TestServer.waitFor(detail::isFinishing);
        TestServer.waitFor(() -> adapter(rows(list)).getItem(1).getCase_status() == 3);
        assertEquals("待诊断", rowStatus(list, 1));
    }

    @Test
    public void refuseSendsReasonAndReturnsCase() throws Exception {
        ImageMainActivity list = openList();
        ImageDetailActivity detail = openRow(list, 3, "未审批");
        TestServer.click(detail, R.id.mImageDetailSecBtn);
        ImageRefuseActivity refuse = Robolectric.buildActivity(ImageRefuseActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // An empty reason is rejected with a toast at once, before any request.
        TestServer.click(refuse, R.id.mRefuseBtn);
        assertEquals("请填写退回理由", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.mRefuseReasonEdt)).setText("影像资料缺失");
        TestServer.click(refuse, R.id.mRefuseBtn);
        // A sent reason closes both the refuse screen and the detail, and the list's row 3 moves
        // to status 4.
        TestServer.waitFor(refuse::isFinishing);
        assertTrue(detail.isFinishing());
        TestServer.waitFor(() -> adapter(rows(list)).getItem(3).getCase_status() == 4);

        // Reopening the returned case shows the reason after its label and hides the first button.
        ImageDetailActivity returned = openRow(list, 3, "已退回");
        assertEquals("退回理由：影像资料缺失", text(returned, R.id.mImageDetailRefuseReasonTxt));
        assertEquals(View.GONE, returned.findViewById(R.id.mImageDetailFirBtn).getVisibility());
    }

    @Test
    public void reportWithPrintedCodeDiagnosesCase() throws Exception {
        ImageMainActivity list = openList();
        ImageDetailActivity detail = openRow(list, 2, "待诊断");
        // A 待诊断 case offers 填写报告, and its report section stays hidden until a diagnosis exists.
        assertEquals("填写报告", text(detail, R.id.mImageDetailFirBtn));
        assertEquals(View.GONE, detail.findViewById(R.id.mImageDetailReportLiL).getVisibility());
        TestServer.click(detail, R.id.mImageDetailFirBtn);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The write screen receives the case id "403" as its id extra.
        assertEquals("403", intent.getStringExtra("id"));
        ImageWriteReportActivity report = Robolectric.buildActivity(ImageWriteReportActivity.class, intent).setup().get();

        pickPhoto(report);
        // pickPhoto does not wait on its own, so the upload toast is awaited here.
        TestServer.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) report.findViewById(R.id.mImageDiagnosisEdt)).setText("双肺未见明显异常");
        ((EditText) report.findViewById(R.id.mImageGenerallySeeEdt)).setText("双肺纹理清晰");
        TestServer.click(report, R.id.mImageSendBtn);
        // The server keeps the code by case id and by the doctorId saved at login, so the test
        // reads it from there.
        final String doctor = AppContext.getString("doctorId");
        TestServer.waitFor(() -> ImageModule.code("403", doctor) != null);
        // The send button turns disabled once the code has been sent, and only then are the codes
        // entered.
        TestServer.waitFor(() -> !report.findViewById(R.id.mImageSendBtn).isEnabled());
        ((EditText) report.findViewById(R.id.mImageVerifyEdt)).setText("x" + ImageModule.code("403", doctor));
        TestServer.click(report, R.id.mImageNextBtn);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isFinishing());
        ((EditText) report.findViewById(R.id.mImageVerifyEdt)).setText(ImageModule.code("403", doctor));
        TestServer.click(report, R.id.mImageNextBtn);
        // The right code closes the write screen and the detail, and the list's row 2 moves to
        // status 5.
        TestServer.waitFor(report::isFinishing);
        assertTrue(detail.isFinishing());
        TestServer.waitFor(() -> adapter(rows(list)).getItem(2).getCase_status() == 5);

        ImageDetailActivity diagnosed = openRow(list, 2, "已诊断");
        // The diagnosis text is filled after the status, so it is awaited before being compared.
        TestServer.waitFor(() -> text(diagnosed, R.id.mImageDetailDiagnosisTxt).length() > 0);
        assertEquals("双肺未见明显异常", text(diagnosed, R.id.mImageDetailDiagnosisTxt));
        assertEquals("双肺纹理清晰", text(diagnosed, R.id.mImageDetailGenerallySeeTxt));
        // 上传的图片随报告提交
        assertEquals(1, ((ViewGroup) diagnosed.findViewById(R.id.mImageDetailFileLiL)).getChildCount());
    }

    @Test
    public void serverErrorsShowTheirStatus() throws Exception {
        TestServer.logIn("zhangwei", "123456");
        StandIn server = TestServer.start();
        server.failing = "api.pacs.top.case.list";
        // When the list route fails, the list stays empty and shows 网络不畅.
        ImageMainActivity list = Robolectric.buildActivity(ImageMainActivity.class).setup().get();
        ConsultTest.statusShown();
        assertEquals("网络不畅", text(list, R.id.mEmptyTxt));
        server.failing = "api.pacs.top.case.report.detail";
        // With status "5" the detail asks the report-detail route; putExtra then overwrites the
        // status with "2" on the same intent, so the next build asks the case-detail route.
        Intent intent = new Intent().putExtra(ImageDetailActivity.EXTRA_ID, "405").putExtra(ImageDetailActivity.EXTRA_STATUS, "5");
        Robolectric.buildActivity(ImageDetailActivity.class, intent).setup();
        ConsultTest.statusShown();
        server.failing = "api.pacs.top.case.detail";
        intent.putExtra(ImageDetailActivity.EXTRA_STATUS, "2");
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        ConsultTest.statusShown();
        server.failing = "api.pacs.top.case.agree";
        // A failed agree keeps the detail open.
        TestServer.click(detail, R.id.mImageDetailFirBtn);
        ConsultTest.statusShown();
        assertFalse(detail.isFinishing());
        server.failing = "api.pacs.top.case.refuse";
        // The refuse and write screens are built from the same intent, so they work on case 405.
        ImageRefuseActivity refuse = Robolectric.buildActivity(ImageRefuseActivity.class, intent).setup().get();
        ((EditText) refuse.findViewById(R.id.mRefuseReasonEdt)).setText("影像资料缺失");
        TestServer.click(refuse, R.id.mRefuseBtn);
        ConsultTest.statusShown();
        assertFalse(refuse.isFinishing());

        ImageWriteReportActivity report = Robolectric.buildActivity(ImageWriteReportActivity.class, intent).setup().get();
        server.failing = "api.pacs.top.get.code";
        TestServer.click(report, R.id.mImageSendBtn);
        ConsultTest.statusShown();
        server.failing = "api.pacs.file.upload";
        pickPhoto(report);
        ConsultTest.statusShown();
        server.failing = "api.pacs.top.case.report.commit";
        // All three fields are filled with "1" so the commit passes the local checks and reaches
        // the failing route.
        for (int id : new int[]{R.id.mImageDiagnosisEdt, R.id.mImageGenerallySeeEdt, R.id.mImageVerifyEdt}) ((EditText) report.findViewById(id)).setText("1");
        TestServer.click(report, R.id.mImageNextBtn);
        ConsultTest.statusShown();
        assertFalse(report.isFinishing());
    }

    /** 授权后点加号打开选图，选回一张即上传 */
    private static void pickPhoto(ImageWriteReportActivity report) throws Exception {
        // The permission is granted before the tap, so the tap on the add tile starts the picker
        // directly and getNextStartedActivity returns it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = (RecyclerView) report.findViewById(R.id.mImagePhotoNiPL);
        layOut(photos);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(report).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>();
        // createTempFile gives an empty file; its path is all the upload needs here.
        chosen.add(File.createTempFile("report", ".jpg").getPath());
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
    }

    @Test
    public void diagnosedCaseShowsReportWhoseFilesOpenInViewer() throws Exception {
        ImageMainActivity list = openList();
        final ImageDetailActivity detail = openRow(list, 4, "已诊断");
        // The report section turns visible only after the report detail has arrived.
        TestServer.waitFor(() -> detail.findViewById(R.id.mImageDetailReportLiL).getVisibility() == View.VISIBLE);
        assertEquals("右下肺炎症，建议抗感染治疗后复查", text(detail, R.id.mImageDetailDiagnosisTxt));
        assertEquals("2026-03-06 15:20", text(detail, R.id.mImageDetailReportDateTxt));
        ViewGroup files = (ViewGroup) detail.findViewById(R.id.mImageDetailFileLiL);
        // Two files are listed; the second one's tap opens GenerallySeeActivity with a slide_url
        // that points at the case's second image on the server.
        assertEquals(2, files.getChildCount());
        assertEquals("胸部CT-2.jpg", ((TextView) files.getChildAt(1)).getText().toString());
        files.getChildAt(1).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(GenerallySeeActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("slide_url").endsWith("/files/pacs/405-2.jpg"));
    }

    @Test
    public void recordFromDetailShowsImageAttachments() throws Exception {
        ImageDetailActivity detail = openRow(openList(), 0, "待诊断");
        TestServer.click(detail, R.id.mImageDetailRecordStB);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The record button passes the image status and the clinic id, and the record screen built
        // from that intent shows the patient line.
        assertEquals(RecordMainActivity.STATUS_IMAGE, intent.getStringExtra(RecordMainActivity.EXTRA_STATUS));
        assertEquals("5002", intent.getStringExtra(RecordMainActivity.EXTRA_UCMED_CLINIC_ID));
        RecordMainActivity record = Robolectric.buildActivity(RecordMainActivity.class, intent).setup().get();
        assertEquals("李强   男   43", text(record, R.id.mRecordMainBaseTxt));
        // The image attachment tab of the record lists 2 files.
        RecyclerView files = RecordTest.list(RecordTest.tab(record, RecordImageAccessoryFragment.class), R.id.mRecordImageReV);
        assertEquals(2, files.getAdapter().getItemCount());
    }

    @Test
    public void unknownTokenShowsNetworkMessage() throws Exception {
        TestServer.start();
        // No login happens here; the token "nobody" is unknown to the server, so the list gets no
        // rows and shows 網络不畅's text 网络不畅.
        AppContext.putString("token", "nobody");
        final ImageMainActivity list = Robolectric.buildActivity(ImageMainActivity.class).setup().get();
        final RecyclerView rows = rows(list);
        TestServer.waitFor(() -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("网络不畅", text(list, R.id.mEmptyTxt));
    }

    /** 登录，首页点放射，等第一页的病例 */
    private static ImageMainActivity openList() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        main.findViewById(R.id.mMainImageImgBtn).performClick();
        ImageMainActivity list = Robolectric.buildActivity(ImageMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The wait ends only at exactly 10 rows, a full first page, so callers can rely on those
        // positions.
        TestServer.waitFor(() -> rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 10);
        return list;
    }

    /** 点列表的一行，打开它的详情并等详情返回 */
    private static ImageDetailActivity openRow(ImageMainActivity list, int position, String status) throws Exception {
        RecyclerView rows = rows(list);
        // findViewHolderForAdapterPosition returns null for rows without a laid-out view, so the
        // list is laid out before the lookup.
        layOut(rows);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The status label stays empty until the detail answer arrives; once it is filled, it must
        // equal the expected state.
        TestServer.waitFor(() -> text(detail, R.id.mImageDetailStatusTxt).length() > 0);
        assertEquals(status, text(detail, R.id.mImageDetailStatusTxt));
        return detail;
    }

    private static String rowStatus(ImageMainActivity list, int position) {
        RecyclerView rows = rows(list);
        layOut(rows);
        // Reads the status label as rendered in the row, not the adapter's numeric status.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mImageStatusTxt)).getText().toString();
    }

    /** 点筛选栏，在弹出的单选框里选 item */
    private static void choose(ImageMainActivity list, int bar, String item) {
        TestServer.click(list, bar);
        // The latest dialog is taken right after the tap, and the looper is then idled so its
        // choices are bound.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idle();
        // item must be one of the dialog's texts; indexOf gives -1 otherwise, no holder is found
        // and the click throws.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(dialog.getItems().indexOf(item)).itemView.performClick();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A fixed 1080 by 1920 px layout gives the RecyclerView views for the rows that fit on one
        // screen.
        view.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView rows(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        // The search is depth-first, and the loop condition ends it at once for views that are not
        // groups; null means no RecyclerView was found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static RecyclerView rows(ImageMainActivity list) {
        return rows(list.findViewById(R.id.mRecyclerView));
    }

    private static ImageMainAdapter adapter(RecyclerView rows) {
        // The cast lets tests read case ids and numeric statuses from the adapter's items.
        return (ImageMainAdapter) rows.getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String right(Activity activity, int id) {
        // Returns the right-hand value of a label and value row.
        return ((DataLayout) activity.findViewById(id)).getRightText();
    }
}
