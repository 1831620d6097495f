/*
 * Robolectric tests drive the remote B-ultrasound case list and its detail screen against
 * TestServer. openList logs in, taps the home page button, builds the list from the captured
 * intent, and waits for the first page of ten cases. choose taps a filter bar and picks an entry
 * in the MaterialDialog it opens, after which a test waits on the adapter's count. Detail screens
 * are built from intents that carry EXTRA_ID and EXTRA_STATUS. The failing route and an unknown
 * token drive the error paths.
 */
package zj.health.fjzl.sxhyx.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.data.adapter.BUltraSonicMainAdapter;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.health.fjzl.sxhyx.ui.activity.sonic.BUltraSonicDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.sonic.BUltraSonicMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** 远程B超: the case list from the home page, its filters and pages, and a case's detail. */
@RunWith(RobolectricTestRunner.class)
public class SonicTest {

    /**
     * TestServer.settle runs after every test, including the ones that only called
     * TestServer.start.
     */
    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void listFiltersByStatusAndHospitalAndLoadsNextPage() throws Exception {
        BUltraSonicMainActivity list = openList();
        final RecyclerView rows = rows(list);
        assertEquals("远程B超", ((TextView) list.findViewById(R.id.mNavigationCenterTxt)).getText().toString());

        // Filtering by status leaves two cases, and both have case_status 4.
        choose(list, R.id.mSonicMainZtrdLaL, "已退回");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("已退回", ((TextView) list.findViewById(R.id.mSonicMainStatusTxt)).getText().toString());
        for (int i = 0; i < 2; i++) assertEquals(4, adapter(rows).getItem(i).getCase_status());

        // The hospital filter stacks on the status filter still in force, which leaves a single
        // case with id 8.
        choose(list, R.id.mSonicMainCodeIL, "镇中心卫生院");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("镇中心卫生院", adapter(rows).getItem(0).getHospital_name());
        assertEquals(8, adapter(rows).getItem(0).getCase_id());

        // Clearing the status leaves the hospital filter alone at five cases. Clearing the
        // hospital as well brings back the full first page of ten.
        choose(list, R.id.mSonicMainZtrdLaL, "全部状态");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        choose(list, R.id.mSonicMainCodeIL, "全部医院");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // A page that fails to load is asked for again by the next pull.
        TestServer.start().failing = "api.bc.case.list";
        // With the case list route failing, this pull must not add rows. ConsultTest.statusShown
        // is awaited before the route is restored.
        list.onLoadMore();
        ConsultTest.statusShown();
        TestServer.start().failing = null;
        // The second pull raises the count from 10 to 12, and the last item has case id 12. Ids 11
        // and 12 therefore follow on directly from the first page.
        list.onLoadMore();
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals(12, adapter(rows).getItem(11).getCase_id());
    }

    @Test
    public void rowOpensDetailWithStatusDoctorsAndReason() throws Exception {
        BUltraSonicMainActivity list = openList();
        RecyclerView rows = rows(list);
        // 第三行：已退回的病例 3
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(2);
        // The status text and the "来自: " hospital line are set on the row itself before any tap.
        assertEquals("已退回", ((TextView) row.itemView.findViewById(R.id.mSonicStatusTxt)).getText().toString());
        assertEquals("来自: 县人民医院", ((TextView) row.itemView.findViewById(R.id.mSonicHospitalTxt)).getText().toString());
        row.itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The detail id travels as a String extra, "3", not as an int.
        assertEquals("3", intent.getStringExtra(BUltraSonicDetailActivity.EXTRA_ID));

        final BUltraSonicDetailActivity detail = Robolectric.buildActivity(BUltraSonicDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously, so a non-empty status text is the sign that its fields
        // are filled.
        TestServer.waitFor(() -> text(detail, R.id.mSonicDetailStatusTxt).length() > 0);
        assertEquals("已退回", text(detail, R.id.mSonicDetailStatusTxt));
        assertEquals("陈建国   男   61", text(detail, R.id.mSonicDetailBaseTxt));
        assertEquals("退回理由：申请资料不全，请补充既往检查结果", text(detail, R.id.mSonicDetailRefuseReasonTxt));
        assertEquals("泌尿系B超", right(detail, R.id.mSonicDetailExamItemDaL));
        assertEquals("县人民医院", right(detail, R.id.mSonicDetailApplyHospitalDaL));
        assertEquals("王强", right(detail, R.id.mSonicDetailApplyDoctorDaL));
        assertEquals("市第一人民医院", right(detail, R.id.mSonicDetailTopHospitalDaL));
        assertEquals("2026-03-03 10:00", right(detail, R.id.mSonicDetailApproveTimeDaL));

        // 没有退回理由的病例不显示该行
        Intent first = new Intent().putExtra(BUltraSonicDetailActivity.EXTRA_ID, "1")
                .putExtra(BUltraSonicDetailActivity.EXTRA_STATUS, "2");
        final BUltraSonicDetailActivity waiting = Robolectric.buildActivity(BUltraSonicDetailActivity.class, first).setup().get();
        TestServer.waitFor(() -> text(waiting, R.id.mSonicDetailStatusTxt).length() > 0);
        assertEquals("未审批", text(waiting, R.id.mSonicDetailStatusTxt));
        assertEquals(View.GONE, waiting.findViewById(R.id.mSonicDetailRefuseReasonTxt).getVisibility());
    }

    @Test
    public void unknownTokenShowsNetworkMessageAndNoHospitals() throws Exception {
        // The token is stored without logging in, so the server does not recognise it.
        TestServer.start();
        AppContext.putString("token", "nobody");
        final BUltraSonicMainActivity list = Robolectric.buildActivity(BUltraSonicMainActivity.class).setup().get();
        final RecyclerView rows = rows(list);
        // Even with the request refused, the list gets an adapter with zero items, and its empty
        // text shows the network message.
        TestServer.waitFor(() -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("网络不畅", ((TextView) list.findViewById(R.id.mEmptyTxt)).getText().toString());
        assertTrue(list.findViewById(R.id.mEmptyTxt).isShown());
        // No hospitals were loaded, so tapping the hospital filter opens no dialog. This relies on
        // no earlier dialog in this test.
        TestServer.click(list, R.id.mSonicMainCodeIL);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverErrorsShowTheirStatus() throws Exception {
        // A failing case list route shows the same empty message as a refused token.
        TestServer.start().failing = "api.bc.case.list";
        AppContext.putString("token", "nobody");
        BUltraSonicMainActivity list = Robolectric.buildActivity(BUltraSonicMainActivity.class).setup().get();
        ConsultTest.statusShown();
        assertEquals("网络不畅", ((TextView) list.findViewById(R.id.mEmptyTxt)).getText().toString());
        // With the detail route failing, the status field stays empty because nothing was bound.
        TestServer.start().failing = "api.bc.case.detail";
        Intent intent = new Intent().putExtra(BUltraSonicDetailActivity.EXTRA_ID, "3").putExtra(BUltraSonicDetailActivity.EXTRA_STATUS, "4");
        BUltraSonicDetailActivity detail = Robolectric.buildActivity(BUltraSonicDetailActivity.class, intent).setup().get();
        ConsultTest.statusShown();
        assertEquals("", text(detail, R.id.mSonicDetailStatusTxt));
    }

    /** 登录，首页点 B超，等第一页的病例 */
    private static BUltraSonicMainActivity openList() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        main.findViewById(R.id.mMainSonicImgBtn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        BUltraSonicMainActivity list = Robolectric.buildActivity(BUltraSonicMainActivity.class, intent).setup().get();
        final RecyclerView rows = rows(list);
        // Waits until the adapter exists and exactly ten rows are present, so callers can read
        // rows and holders right away.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        return list;
    }

    /** 点筛选栏，在弹出的单选框里选 item */
    private static void choose(BUltraSonicMainActivity list, int bar, String item) {
        TestServer.click(list, bar);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog's RecyclerView lay out its rows before one is
        // looked up.
        shadowOf(getMainLooper()).idle();
        // The item text must match a dialog entry exactly. Otherwise indexOf gives -1 and no
        // holder is found.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(dialog.getItems().indexOf(item)).itemView.performClick();
    }

    /**
     * Searches depth first and returns the first RecyclerView reached, or null if there is none.
     * The view found by id may wrap the list rather than be it.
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

    private static RecyclerView rows(BUltraSonicMainActivity list) {
        return rows(list.findViewById(R.id.mRecyclerView));
    }

    private static BUltraSonicMainAdapter adapter(RecyclerView rows) {
        return (BUltraSonicMainAdapter) rows.getAdapter();
    }

    private static String text(BUltraSonicDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * DataLayout fields keep their value on the right-hand side, and getRightText reads it.
     */
    private static String right(BUltraSonicDetailActivity detail, int id) {
        return ((DataLayout) detail.findViewById(id)).getRightText();
    }
}
