/*
 * Robolectric tests drive the patient record screen against TestServer through shared static
 * helpers that other tests can reuse. A test logs in or opens the screen straight from intent
 * extras, finds a tab's fragment by its type, waits for that tab's list or empty view, lays the
 * list out so rows exist, then taps a row and builds the started detail activity from the captured
 * intent. The "status" extra decides which tabs appear. The server's failing route and the stored
 * token steer the empty-view and back-to-login paths.
 */
package zj.health.fjzl.sxhyx.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseFragment;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.ui.activity.GenerallySeeActivity;
import zj.health.fjzl.sxhyx.ui.activity.LoginActivity;
import zj.health.fjzl.sxhyx.ui.activity.consult.ConsultDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordExamineActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordInspectionActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordProgressActivity;
import zj.health.fjzl.sxhyx.ui.activity.record.RecordSurgeryActivity;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordAdviceFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordConsultAccessoryFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordExamineFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordImageAccessoryFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordInspectionFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordPathologyFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordProgressFragment;
import zj.health.fjzl.sxhyx.ui.fragment.record.RecordSurgeryFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patient records (病历): the record screen as the consultation (its 病历 button) and pathology details open it. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * TestServer.settle runs after every test. The failing-server test also calls it between
     * routes, so each route starts from a fresh TestServer.start.
     */
    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    /** Logs in and opens the record screen with the extras that PathologyDetailActivity (and the imaging detail) pass. */
    static RecordMainActivity open(String status, String id, String acId, String clinicId) throws Exception {
        // Logging in here stores a token before openAs runs. openAs itself never logs in, which
        // lets a test overwrite the token first and reach the lapsed-login path.
        TestServer.logIn("zhangwei", "123456");
        return openAs(status, id, acId, clinicId);
    }

    /** Opens the record of the first consultation (C1001, 王芳) through its detail's 病历 button. */
    static RecordMainActivity fromConsult() throws Exception {
        // The consult detail only records the started intent on its shadow. That intent is then
        // built and set up here so the test gets a live record screen.
        ConsultDetailActivity detail = ConsultTest.detail(0);
        TestServer.click(detail, R.id.mConsultDetailEMRStB);
        return Robolectric.buildActivity(RecordMainActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * The "base" extra is the exact header line later asserted. ac_id may be null, as on the
     * pathology and image paths.
     */
    static RecordMainActivity openAs(String status, String id, String acId, String clinicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordMainActivity.class)
                .putExtra("status", status).putExtra("base", "王芳   女   56").putExtra("id", id)
                .putExtra("ac_id", acId).putExtra("ucmed_clinic_id", clinicId);
        // setup() takes the activity through create, start and resume, so its tabs are attached
        // when this returns.
        return Robolectric.buildActivity(RecordMainActivity.class, intent).setup().get();
    }

    /**
     * Returns the first attached fragment of the requested type. A status that drops that tab
     * fails with the type's name instead of a null pointer.
     */
    static <F extends Fragment> F tab(RecordMainActivity record, Class<F> type) {
        for (Fragment f : record.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Waits for a tab's list (or its empty view), lays it out and gives it. */
    static RecyclerView list(Fragment tab, int id) throws Exception {
        // The empty view may be absent from a layout, so the wait also checks it against null.
        final RecyclerView list = (RecyclerView) tab.getView().findViewById(id);
        final View empty = tab.getView().findViewById(R.id.mEmptyFrL);
        // Loading is asynchronous. The list counts as ready once it has an adapter, or once the
        // empty view is visible when there is nothing to show.
        TestServer.waitFor(() -> list.getAdapter() != null || (empty != null && empty.getVisibility() == View.VISIBLE));
        // A RecyclerView creates child rows only during layout. Without this exact 1080 by 1920
        // measure and layout, getChildAt and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps a row of a tab's list and gives the screen it starts. */
    static Intent tapRow(Fragment tab, int id, int row) throws Exception {
        // Rows start their screen through the application context, so the intent is read from the
        // application's shadow rather than the activity's. The row must fall inside the 1920-pixel
        // window or its holder is null.
        list(tab, id).findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recordScreenShowsPatientAndTabsByStatus() throws Exception {
        // From the consultation the bar has seven tabs, with 附件 first and 病理 last.
        RecordMainActivity consult = fromConsult();
        assertEquals("电子病历", text(consult.getWindow().getDecorView(), R.id.mNavigationCenterTxt));
        assertEquals("王芳   女   56", text(consult.getWindow().getDecorView(), R.id.mRecordMainBaseTxt));
        ViewGroup tabs = (ViewGroup) consult.findViewById(R.id.mSegTab);
        assertEquals(7, tabs.getChildCount());
        assertEquals("附件", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("病理", ((TextView) tabs.getChildAt(6)).getText().toString());
        // tab() throws if the consult attachment tab is missing, so this line alone proves that
        // tab is there.
        tab(consult, RecordConsultAccessoryFragment.class);
        // Clicking the fifth tab moves the pager to index 4, so bar children and pager pages pair
        // one to one.
        tabs.getChildAt(4).performClick();
        assertEquals(4, ((android.support.v4.view.ViewPager) consult.findViewById(R.id.mViewPager)).getCurrentItem());

        // The default status shows six tabs and starts at 病程, which means it has no attachment
        // tab.
        RecordMainActivity pathology = openAs("from_default", "301", null, "5002");
        assertEquals(6, ((ViewGroup) pathology.findViewById(R.id.mSegTab)).getChildCount());
        assertEquals("病程", ((TextView) ((ViewGroup) pathology.findViewById(R.id.mSegTab)).getChildAt(0)).getText().toString());

        // The image status brings back a seventh tab, the image attachment fragment in place of
        // the consult one.
        RecordMainActivity image = openAs("from_image", "401", null, "5002");
        assertEquals(7, ((ViewGroup) image.findViewById(R.id.mSegTab)).getChildCount());
        tab(image, RecordImageAccessoryFragment.class);
    }

    @Test
    public void recreatedRecordScreenKeepsItsTab() throws Exception {
        // A second activity is built from the first screen's intent so that its controller can
        // recreate it.
        ActivityController<RecordMainActivity> record = Robolectric.buildActivity(RecordMainActivity.class,
                open("from_image", "401", null, "5002").getIntent()).setup();
        ((ViewGroup) record.get().findViewById(R.id.mSegTab)).getChildAt(4).performClick();
        // recreate() destroys and rebuilds the activity. The assertions then check that pager
        // index 4 and the header line both return.
        record.recreate();
        assertEquals(4, ((ViewPager) record.get().findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals("王芳   女   56", text(record.get().getWindow().getDecorView(), R.id.mRecordMainBaseTxt));
    }

    @Test
    public void progressNoteOpensWithTimeAndContent() throws Exception {
        RecordMainActivity record = fromConsult();
        Fragment progress = tab(record, RecordProgressFragment.class);
        RecyclerView list = list(progress, R.id.mRecyclerView);
        // The visit has two progress notes. Each row shows its date and time on two lines, split
        // by a newline.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("首次病程记录", text(list.getChildAt(0), R.id.mRecordItemLeftTxt));
        assertEquals("2024-03-01\n10:00:00", text(list.getChildAt(0), R.id.mRecordItemRightTxt));
        RecordProgressActivity note = Robolectric.buildActivity(RecordProgressActivity.class,
                tapRow(progress, R.id.mRecyclerView, 0)).setup().get();
        // The note screen shows its own time field on one line, with a space between date and
        // time.
        assertEquals("2024-03-01 09:30:00", text(note.getWindow().getDecorView(), R.id.mRecordProgressTimeTxt));
        WebView web = (WebView) note.findViewById(R.id.mRecordProgressCourseContentWeb);
        // Robolectric renders no HTML, so the note body is checked through the text last passed to
        // the WebView's loadData.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("胸闷气短三天"));
    }

    @Test
    public void adviceListsOrders() throws Exception {
        // This path uses a fresh login and clinic 5001. The advice tab's second row is the one
        // checked.
        RecordMainActivity record = open("from_default", "301", null, "5001");
        RecyclerView list = list(tab(record, RecordAdviceFragment.class), R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("心电监护", text(list.getChildAt(1), R.id.mRecordItemLeftTxt));
    }

    @Test
    public void labTestOpensWithRowsAndMarks() throws Exception {
        RecordMainActivity record = fromConsult();
        Fragment examine = tab(record, RecordExamineFragment.class);
        assertEquals("血脂四项", text(list(examine, R.id.mRecyclerView).getChildAt(0), R.id.mRecordItemLeftTxt));
        // The tab's loading text is INVISIBLE once the list has arrived.
        assertEquals(View.INVISIBLE, examine.getView().findViewById(R.id.mRecordLoadTxt).getVisibility());
        RecordExamineActivity detail = Robolectric.buildActivity(RecordExamineActivity.class,
                tapRow(examine, R.id.mRecyclerView, 0)).setup().get();
        assertEquals("血清", text(detail.getWindow().getDecorView(), R.id.mRecordExamineSampleTypeTxt));
        // This list sits directly in the activity rather than in a tab, so it is measured and laid
        // out by hand instead of through list().
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.mmRecordExamineSampleReV);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("参考范围:2.80-5.20", text(rows.getChildAt(0), R.id.mRecordExamineDetailRefRangeTxt));
        // mark() returns the resource id of the state image. Row 0 carries the high mark, row 1
        // the low mark, and row 2 returns 0 because it has no image.
        assertEquals(R.mipmap.ic_check_datas_hight, mark(rows.getChildAt(0)));
        assertEquals(R.mipmap.ic_check_datas_low, mark(rows.getChildAt(1)));
        assertEquals(0, mark(rows.getChildAt(2)));
        // Binding holder 0 with position 2's data imitates reuse of a row. The mark must drop to
        // 0, so the adapter has to clear the image, not just leave the old one in place.
        rows.getAdapter().onBindViewHolder(rows.findViewHolderForAdapterPosition(0), 2); // a recycled row
        assertEquals(0, mark(rows.getChildAt(0)));
    }

    /**
     * Returns 0 when the image has no drawable. Otherwise it returns the resource id that the
     * drawable was created from, read through its shadow.
     */
    static int mark(View row) {
        ImageView img = (ImageView) row.findViewById(R.id.mRecordExamineDetailResultStateImg);
        return img.getDrawable() == null ? 0 : shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void examinationOpensAndShowsItsPacsView() throws Exception {
        // Clinic 5002 has an examination whose first row opens the inspection detail.
        RecordMainActivity record = open("from_default", "301", null, "5002");
        RecordInspectionActivity detail = Robolectric.buildActivity(RecordInspectionActivity.class,
                tapRow(tab(record, RecordInspectionFragment.class), R.id.mRecyclerView, 0)).setup().get();
        assertEquals("上腹部CT", text(detail.getWindow().getDecorView(), R.id.mRecordInspectionCheckNameTxt));
        assertEquals("胃窦占位待查", text(detail.getWindow().getDecorView(), R.id.mRecordInspectionCheckConclusionTxt));
        TestServer.click(detail, R.id.mRecordInspectionPacsUrlBtn);
        Intent see = shadowOf(detail).getNextStartedActivity();
        // Only the path's end is compared, since the host part comes from TestServer.
        assertTrue(see.getStringExtra("slide_url").endsWith("/files/pacs/5002-ct.html"));
        GenerallySeeActivity viewer = Robolectric.buildActivity(GenerallySeeActivity.class, see).setup().get();
        WebView web = (WebView) viewer.findViewById(R.id.mGenerallySeeWeb);
        // The viewer must load exactly the URL it was handed in the slide_url extra.
        assertEquals(see.getStringExtra("slide_url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void surgeryRecordOpensWithDiagnosis() throws Exception {
        RecordMainActivity record = fromConsult();
        RecordSurgeryActivity detail = Robolectric.buildActivity(RecordSurgeryActivity.class,
                tapRow(tab(record, RecordSurgeryFragment.class), R.id.mRecyclerView, 0)).setup().get();
        // The operation name is plain text, while the diagnosis is HTML checked through the
        // WebView's last loadData.
        assertEquals("经皮冠状动脉介入治疗", text(detail.getWindow().getDecorView(), R.id.mRecordSurgeryOperationNameTxt));
        WebView web = (WebView) detail.findViewById(R.id.mRecordSurgeryOperationDiagnosisWeb);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("冠状动脉粥样硬化性心脏病"));
    }

    @Test
    public void slidesOfTheVisitOrOfThePathologyCaseOpenInTheViewer() throws Exception {
        // Opened from the consultation, the pathology tab lists one slide, and that slide's path
        // carries 302.
        RecordMainActivity consult = fromConsult();
        Fragment slides = tab(consult, RecordPathologyFragment.class);
        assertEquals(1, list(slides, R.id.mRecyclerView).getAdapter().getItemCount());
        assertTrue(tapRow(slides, R.id.mRecyclerView, 0).getStringExtra("slide_url").endsWith("/files/slides/302-1.html"));

        // Opened for pathology case 301, the same tab lists two slides. The second row opens the
        // file ending 301-2.
        RecordMainActivity pathology = openAs("from_default", "301", null, "5002");
        slides = tab(pathology, RecordPathologyFragment.class);
        assertEquals(2, list(slides, R.id.mRecyclerView).getAdapter().getItemCount());
        Intent see = tapRow(slides, R.id.mRecyclerView, 1);
        // Slide rows open GenerallySeeActivity, the same viewer that the examination's PACS button
        // uses.
        assertEquals(GenerallySeeActivity.class.getName(), see.getComponent().getClassName());
        assertTrue(see.getStringExtra("slide_url").endsWith("/files/slides/301-2.html"));
    }

    @Test
    public void consultAttachmentsFoldInSixGroupsAndOpen() throws Exception {
        RecordMainActivity record = fromConsult();
        Fragment accessory = tab(record, RecordConsultAccessoryFragment.class);
        View root = accessory.getView();
        // The EMR count turning "2" is the sign that the attachment groups have loaded. The other
        // counts are read right after.
        TestServer.waitFor(() -> "2".equals(text(root, R.id.mRecordConsultEMRNumTxt)));
        assertEquals("1", text(root, R.id.mRecordConsultLISNumTxt));
        assertEquals("0", text(root, R.id.mRecordConsultHISNumTxt));
        assertEquals("1", text(root, R.id.mRecordConsultInformedNumTxt));
        // Each group's fold arrow is VISIBLE for EMR, which has entries, and INVISIBLE for the
        // surgery group.
        assertEquals(View.VISIBLE, root.findViewById(R.id.mRecordConsultEMRFoldImg).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.mRecordConsultSurgeryFoldImg).getVisibility());

        View emr = root.findViewById(R.id.mRecordConsultEMRReV);
        // Tapping the arrow animates the EMR list's height. After 400 ms of main-looper time it
        // stands open at 120.
        root.findViewById(R.id.mRecordConsultEMRFoldImg).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(120, emr.getLayoutParams().height);
        // The second tap starts the fold from the current 120 rather than jumping to 0. After
        // another 400 ms the height reaches 0.
        root.findViewById(R.id.mRecordConsultEMRFoldImg).performClick();
        assertEquals(120, emr.getLayoutParams().height); // folds from where it stands
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, emr.getLayoutParams().height);

        // The group is folded to height 0 here, but list() re-measures it at 1920, so row 1 still
        // has a holder to tap.
        Intent see = tapRow(accessory, R.id.mRecordConsultEMRReV, 1);
        assertTrue(see.getStringExtra("slide_url").endsWith("/files/consult/C1001-2.pdf"));
    }

    @Test
    public void imageAttachmentsOpenInTheViewer() throws Exception {
        RecordMainActivity record = open("from_image", "401", null, "5002");
        Fragment accessory = tab(record, RecordImageAccessoryFragment.class);
        // The image attachment tab keeps its rows in its own list id, mRecordImageReV, not
        // mRecyclerView.
        assertEquals(2, list(accessory, R.id.mRecordImageReV).getAdapter().getItemCount());
        assertTrue(tapRow(accessory, R.id.mRecordImageReV, 0).getStringExtra("slide_url").endsWith("/files/pacs/401-1.jpg"));
    }

    @Test
    public void patientWithoutEntriesAndLapsedTokenShowEmptyViewsOrLogin() throws Exception {
        // Patient 999 at clinic 5003 has no entries, so every tab's empty view must be VISIBLE.
        // The image tab is waited on through its own list id.
        RecordMainActivity record = open("from_image", "999", null, "5003");
        for (Class<? extends Fragment> type : java.util.Arrays.asList(RecordImageAccessoryFragment.class,
                RecordProgressFragment.class, RecordAdviceFragment.class, RecordExamineFragment.class,
                RecordInspectionFragment.class, RecordSurgeryFragment.class, RecordPathologyFragment.class)) {
            Fragment tab = tab(record, type);
            list(tab, type == RecordImageAccessoryFragment.class ? R.id.mRecordImageReV : R.id.mRecyclerView);
            assertEquals(type.getSimpleName(), View.VISIBLE, tab.getView().findViewById(R.id.mEmptyFrL).getVisibility());
        }

        // Overwriting the stored token after login makes every later request carry a token the
        // server rejects.
        AppContext.putString("token", "lapsed");
        // The fragment manager can hold fragments that are not MyBaseFragment tabs, so only those
        // tabs are checked.
        for (Fragment tab : openAs("from_default", "301", null, "5001").getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof MyBaseFragment) || tab instanceof RecordPathologyFragment) continue; // 切片不带 token
            list(tab, R.id.mRecyclerView);
            assertEquals(tab.getClass().getSimpleName(), View.VISIBLE, tab.getView().findViewById(R.id.mEmptyFrL).getVisibility());
        }
        // On the consult path a rejected token finishes the screen and starts LoginActivity. The
        // test waits for the finish because the request is asynchronous.
        final RecordMainActivity consult = openAs("from_consult", "C1001", "C1001", "5001");
        TestServer.waitFor(consult::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(consult).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failingServerShowsEmptyTabsAndAttachmentMessage() throws Exception {
        TestServer.logIn("zhangwei", "123456");
        // Each pair is a server route and the tab that shows its data. Two slide routes feed the
        // pathology tab, and api.pt.slide.list is requested only on the consult path.
        Object[][] routes = {{"Patient/GetProgressNote", RecordProgressFragment.class}, {"Patient/GetDoctorOrder", RecordAdviceFragment.class},
                {"Patient/GetLabReport", RecordExamineFragment.class}, {"Patient/GetExamReport", RecordInspectionFragment.class},
                {"Patient/GetOperationRecord", RecordSurgeryFragment.class}, {"api.bl.top.slide.list", RecordPathologyFragment.class},
                {"api.pacs.get.file", RecordImageAccessoryFragment.class}, {"api.pt.slide.list", RecordPathologyFragment.class}};
        for (Object[] route : routes) {
            // start() returns the server, and its failing field names the route that should fail
            // for this pass.
            TestServer.start().failing = (String) route[0];
            // Only the consult-side slide route needs the from_consult screen. Every other route
            // is reached from the image status, which shows all seven data tabs.
            RecordMainActivity record = route[0].equals("api.pt.slide.list") ? openAs("from_consult", "C1001", "C1001", "5001")
                    : openAs("from_image", "401", null, "5002");
            Fragment tab = tab(record, (Class<? extends Fragment>) route[1]);
            list(tab, route[1] == RecordImageAccessoryFragment.class ? R.id.mRecordImageReV : R.id.mRecyclerView);
            assertEquals((String) route[0], View.VISIBLE, tab.getView().findViewById(R.id.mEmptyFrL).getVisibility());
            TestServer.settle();
        }
        // When the consult resource route fails, the screen's toast carries the HTTP reason phrase
        // for status 500.
        TestServer.start().failing = "Doctor/GetConsultResources";
        openAs("from_consult", "C1001", "C1001", "5001");
        TestServer.waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
