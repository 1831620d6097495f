/*
 * Drives the referral screens under Robolectric, always logging in through TestServer first and
 * usually entering through the home screen's referral button. The tests cover the in and out
 * lists, their filters and paging, a referral's detail, agreeing, refusing, the four-step
 * new-referral form and error answers, checking view text, toasts and the intents that clicks
 * start. Robolectric does not follow started intents, so each next screen is built by hand from
 * the intent captured with `next` or `clickRow`. Answers arrive later on the main thread, so
 * results are awaited with `TestServer.waitFor` rather than asserted at once. Filters are applied
 * with `choose`, which selects from the latest MaterialDialog and idles the main looper.
 */
package zj.health.fjzl.sxhyx.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.SegmentTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import okhttp3.Dispatcher;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.data.RetrofitFactory;
import zj.health.fjzl.pt.global.widget.DataInputLayout;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.pt.global.widget.DatePickerFragment;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.data.adapter.TransInAdapter;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransBasicActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransChooseActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransDetailActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransIllnessActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransInOutMsgActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransMainActivity;
import zj.health.fjzl.sxhyx.ui.activity.trans.TransRefuseActivity;
import zj.health.fjzl.sxhyx.ui.fragment.TransInFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 转诊: the in and out lists, a referral's detail, agree, refuse and a new referral, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void homeEntryOpensInAndOutListsAndNewReferral() throws Exception {
        ActivityController<TransMainActivity> controller = openTrans("zhangwei", "123456");
        TransMainActivity trans = controller.get();
        SegmentTabLayout tabs = (SegmentTabLayout) trans.findViewById(R.id.mSegTab);
        assertEquals("转入", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("转出", ((TextView) tabs.getChildAt(1)).getText().toString());
        // `rows` has already waited for 10 rows, so this checks that the first page holds exactly
        // 10 and no more.
        assertEquals(10, rows(trans, R.id.mTransInList, 10).getAdapter().getItemCount());
        // Only a lower bound is checked for the out list.
        assertTrue(rows(trans, R.id.mTransOutList, 1).getAdapter().getItemCount() >= 3);
        // Tab children are TextViews in order, so child 1 is the out tab, and the pager follows it
        // to index 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) trans.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals(TransChooseActivity.class.getName(), next(trans, R.id.mTransMainNewTxt).getComponent().getClassName());
    }

    @Test
    public void listsPageFilterAndOpenRows() throws Exception {
        TransMainActivity trans = openTrans("zhangwei", "123456").get();
        RecyclerView in = rows(trans, R.id.mTransInList, 10);
        // Asks the in fragment for the next page; the list grows from 10 to 12, so the second page
        // adds 2 rows.
        fragment(trans).onLoadMore();
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 12);

        // 状态与医院筛选；两者都选中而无数据时显示暂无数据
        choose(trans, R.id.mTransInMainStatusTxt, "拒绝申请");
        // Waiting for fewer than 12 rows shows the filter's answer has replaced the list; every
        // row left must then carry status code "3".
        TestServer.waitFor(() -> in.getAdapter().getItemCount() < 12);
        for (int i = 0; i < in.getAdapter().getItemCount(); i++) {
            assertEquals("3", ((TransInAdapter) in.getAdapter()).getItem(i).getStatus());
        }
        choose(trans, R.id.mTransInMainHospitalTxt, "镇中心卫生院");
        // The hospital filter is added on top of the status filter, and together they match no
        // rows, which shows the empty text.
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 0);
        assertEquals("暂无数据", ((TextView) trans.findViewById(R.id.mEmptyTxt)).getText().toString());
        // Changing only the status keeps the hospital filter, so the last row must come from that
        // hospital.
        choose(trans, R.id.mTransInMainStatusTxt, "已待床");
        TestServer.waitFor(() -> in.getAdapter().getItemCount() >= 2);
        int last = in.getAdapter().getItemCount() - 1;
        assertEquals("来自: 镇中心卫生院 全科", text(in, last, R.id.mTransHospitalTxt));
        Intent detail = clickRow(in, last);
        assertEquals(TransDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
        // The status extra depends on the row: empty here for a bed-waiting row, "拒绝" for a
        // refused row, and "同意/拒绝" for a pending one elsewhere in these tests.
        assertEquals("", detail.getStringExtra("status"));

        // 转出：转到对方医院与科室，来自本院科室
        RecyclerView out = rows(trans, R.id.mTransOutList, 3);
        choose(trans, R.id.mTransOutMainStatusTxt, "申请获得同意");
        TestServer.waitFor(() -> out.getAdapter().getItemCount() == 1);
        assertEquals("申请获得同意", text(out, 0, R.id.mTransStatusTxt));
        assertEquals("转到: 镇中心卫生院 全科", text(out, 0, R.id.mTransHospitalTxt));
        assertEquals("来自: 神经内科", text(out, 0, R.id.mTransDepartmentTxt));
    }

    @Test
    public void detailShowsAllFieldsAndRefusalReason() throws Exception {
        TransMainActivity trans = openTrans("zhangwei", "123456").get();
        RecyclerView in = rows(trans, R.id.mTransInList, 10);
        choose(trans, R.id.mTransInMainStatusTxt, "拒绝申请");
        TestServer.waitFor(() -> in.getAdapter().getItemCount() < 10);
        // The last row of the refused list is the one whose detail values are asserted below.
        int row = in.getAdapter().getItemCount() - 1; // 最早的一条：2 陈秀英
        // This first click only reads the status extra; the next click's intent builds the detail
        // screen.
        assertEquals("拒绝", clickRow(in, row).getStringExtra("status"));
        TransDetailActivity detail = detail(clickRow(in, row));
        assertEquals("陈秀英", right(detail, R.id.mTransDetailPatientNameDaL));
        assertEquals("女", right(detail, R.id.mTransDetailPatientSexDaL));
        assertEquals("ZY20002", right(detail, R.id.mTransDetailHospitalizationIdDaL));
        assertEquals("37.1℃", right(detail, R.id.mTransDetailTDaL));
        assertEquals("74次/分", right(detail, R.id.mTransDetailPDaL));
        assertEquals("126/77mmHg", right(detail, R.id.mTransDetailBPDaL));
        assertEquals("需冠脉造影明确病变", ((TextView) detail.findViewById(R.id.mTransDetailReasonTxt)).getText().toString());
        assertEquals("县人民医院 骨科", right(detail, R.id.mTransDetailOutDaL));
        assertEquals("市第一人民医院 神经内科", right(detail, R.id.mTransDetailInDaL));
        TextView refuse = (TextView) detail.findViewById(R.id.mTransDetailRefuseReasonTxt);
        // A refused referral shows its reason with a prefix and hides the first action button.
        assertEquals(View.VISIBLE, refuse.getVisibility());
        assertEquals("退回理由：床位已满", refuse.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.mTransDetailFirBtn).getVisibility());
    }

    @Test
    public void agreeMovesPendingReferralToBedWaiting() throws Exception {
        TransMainActivity trans = openTrans("zhangwei", "123456").get();
        RecyclerView in = rows(trans, R.id.mTransInList, 10);
        choose(trans, R.id.mTransInMainHospitalTxt, "镇中心卫生院");
        choose(trans, R.id.mTransInMainStatusTxt, "待处理");
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 1);
        TransDetailActivity detail = detail(clickRow(in, 0));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mTransDetailSecBtn).getVisibility());
        // Clearing earlier toasts lets the count below prove the agree action shows exactly one.
        ShadowToast.reset();
        TestServer.click(detail, R.id.mTransDetailFirBtn);
        // On success the detail screen finishes itself.
        TestServer.waitFor(detail::isFinishing);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // The pending-filtered list empties without the test reloading it, so the main screen
        // refreshes after the agree.
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 0);
        choose(trans, R.id.mTransInMainStatusTxt, "全部状态");
        // Under all statuses, this hospital's referrals number 3, and the one just agreed sorts
        // first as bed-waiting.
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 3);
        assertEquals("已待床", text(in, 0, R.id.mTransStatusTxt));
    }

    @Test
    public void refuseKeepsReasonAndClosesDetail() throws Exception {
        TransMainActivity trans = openTrans("zhangwei", "123456").get();
        RecyclerView in = rows(trans, R.id.mTransInList, 10);
        choose(trans, R.id.mTransInMainHospitalTxt, "县人民医院");
        choose(trans, R.id.mTransInMainStatusTxt, "待处理");
        // This hospital has 4 pending referrals; after the refusal below, 3 remain.
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 4);
        String name = text(in, 0, R.id.mTransPatientNameTxt);
        TransDetailActivity detail = detail(clickRow(in, 0));
        // The second detail button starts the refuse screen, which is then built from that intent.
        Intent intent = next(detail, R.id.mTransDetailSecBtn);
        assertEquals(TransRefuseActivity.class.getName(), intent.getComponent().getClassName());
        TransRefuseActivity refuse = Robolectric.buildActivity(TransRefuseActivity.class, intent).setup().get();
        // An empty reason is rejected with a toast, and the screen stays open.
        TestServer.click(refuse, R.id.mRefuseBtn);
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.mRefuseReasonEdt)).setText("专科床位紧张");
        TestServer.click(refuse, R.id.mRefuseBtn);
        // A successful refusal finishes both the refuse screen and the detail below it.
        TestServer.waitFor(() -> refuse.isFinishing() && detail.isFinishing());
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 3);

        choose(trans, R.id.mTransInMainStatusTxt, "拒绝申请");
        // The refused list has loaded only when its top row is the patient just refused, so the
        // newest refusal sorts first.
        TestServer.waitFor(() -> in.getAdapter().getItemCount() > 0 && name.equals(text(in, 0, R.id.mTransPatientNameTxt)));
        assertEquals("拒绝申请", text(in, 0, R.id.mTransStatusTxt));
        TransDetailActivity again = detail(clickRow(in, 0));
        assertEquals("退回理由：专科床位紧张", ((TextView) again.findViewById(R.id.mTransDetailRefuseReasonTxt)).getText().toString());
    }

    @Test
    public void newReferralGoesThroughFourFormsIntoBothLists() throws Exception {
        ActivityController<TransMainActivity> controller = openTrans("zhangwei", "123456");
        TransMainActivity trans = controller.get();
        // Each form step is reached by clicking its button, capturing the started intent and
        // building the next activity from it.
        TransChooseActivity choose = Robolectric.buildActivity(TransChooseActivity.class, next(trans, R.id.mTransMainNewTxt)).setup().get();
        TestServer.click(choose, R.id.mTransAutoTxt);
        // The automatic option only shows a toast and starts nothing.
        assertEquals("此功能尚未开通", ShadowToast.getTextOfLatestToast());

        TransBasicActivity basic = Robolectric.buildActivity(TransBasicActivity.class, next(choose, R.id.mTransManualTxt)).setup().get();
        TestServer.click(basic, R.id.mApplyBasicBtn);
        // With nothing filled in, the case number is the first field reported.
        assertEquals("请填写病历号", ShadowToast.getTextOfLatestToast());
        input(basic, R.id.mApplyBasicCaseIdDaL, "ZY30001");
        input(basic, R.id.mApplyBasicNameDaL, "林晓");
        input(basic, R.id.mApplyBasicUserIdDaL, "33060219880512302X");
        input(basic, R.id.mApplyBasicAddressDaL, "绍兴市越城区");
        input(basic, R.id.mApplyBasicPhoneDaL, "13912345678");
        input(basic, R.id.mApplyBasicRelationPhoneDaL, "13987654321");

        TransIllnessActivity illness = Robolectric.buildActivity(TransIllnessActivity.class, next(basic, R.id.mApplyBasicBtn)).setup().get();
        TestServer.click(illness, R.id.mApplyIllnessBtn);
        assertEquals("请填写主诉", ShadowToast.getTextOfLatestToast());
        edit(illness, R.id.mApplyIllnessComplaintTxt, "腹痛2天");
        edit(illness, R.id.mApplyIllnessDiagnosisTxt, "急性阑尾炎");
        input(illness, R.id.mApplyIllnessTDIL, "38.2");
        input(illness, R.id.mApplyIllnessPDIL, "96");
        input(illness, R.id.mApplyIllnessRDIL, "20");
        edit(illness, R.id.mApplyIllnessBEdt, "130");
        edit(illness, R.id.mApplyIllnessSEdt, "85");
        edit(illness, R.id.mApplyIllnessConditionEdt, "右下腹压痛");
        edit(illness, R.id.mApplyIllnessTurnOutReasonEdt, "需手术治疗");
        // Toggle buttons keep their selected state in the view tag, which the assert on `again`
        // reads as a boolean.
        TestServer.click(illness, R.id.mApplyIllnessDangerLevel2StB);
        TestServer.click(illness, R.id.mApplyIllnessIsolationRequirements5StB);
        edit(illness, R.id.mApplyIllnessRequireContentEdt, "负压病房");

        TransInOutMsgActivity inOut = Robolectric.buildActivity(TransInOutMsgActivity.class, next(illness, R.id.mApplyIllnessBtn)).setup().get();
        // 回到病情页：仍选着“其他”，所填的隔离要求也在
        TransIllnessActivity again = Robolectric.buildActivity(TransIllnessActivity.class).setup().get();
        assertTrue((boolean) again.findViewById(R.id.mApplyIllnessIsolationRequirements5StB).getTag());
        assertEquals("负压病房", ((EditText) again.findViewById(R.id.mApplyIllnessRequireContentEdt)).getText().toString());
        // The destination hospital and department are filled in after an answer arrives, so the
        // test waits for the default department.
        TestServer.waitFor(() -> "普外科".equals(right(inOut, R.id.mTransInOutGoInDepartmentDaL)));
        assertEquals("市第一人民医院", right(inOut, R.id.mTransInOutGoOutHospitalDaL));
        assertEquals("县人民医院", right(inOut, R.id.mTransInOutGoInHospitalDaL));
        choose(inOut, R.id.mTransInOutGoInDepartmentDaL, "骨科");
        input(inOut, R.id.mTransInOutDoctorNameDIL, "张伟");
        input(inOut, R.id.mTransInOutDoctorPhoneDIL, "13800000001");
        TestServer.click(inOut, R.id.mApplyIllnessBtn);
        // With no admission date chosen, the final button refuses to go on.
        assertEquals("请选择入住时间", ShadowToast.getTextOfLatestToast());
        // Clicking the date row shows a DatePickerFragment tagged "applyTime"; the test calls its
        // callback with today's date and a null view.
        TestServer.click(inOut, R.id.mTransInOutApplyInTimeDaL);
        Calendar today = Calendar.getInstance();
        ((DatePickerFragment) inOut.getSupportFragmentManager().findFragmentByTag("applyTime"))
                .onDateSet(null, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        Intent intent = next(inOut, R.id.mApplyIllnessBtn);
        // The default of true makes this fail unless the extra was set to false, which marks a
        // detail built from form data and not loaded from the server.
        assertFalse(intent.getBooleanExtra("isFromNet", true));
        TransDetailActivity detail = Robolectric.buildActivity(TransDetailActivity.class, intent).setup().get();
        assertEquals("县人民医院 骨科", right(detail, R.id.mTransDetailInDaL));
        // Danger level 2, chosen earlier, shows as "急症" in the detail.
        assertEquals("急症", right(detail, R.id.mTransDetailDegreeDaL));
        TestServer.click(detail, R.id.mTransDetailFirBtn);
        TestServer.waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After submission the stored referral form name is emptied.
        assertEquals("", AppContext.getTransString("trans_name"));

        // 回到转诊页的转出列表，新申请在最前
        controller.newIntent(shadowOf(detail).getNextStartedActivity());
        assertEquals(1, ((ViewPager) trans.findViewById(R.id.mViewPager)).getCurrentItem());
        RecyclerView out = rows(trans, R.id.mTransOutList, 1);
        TestServer.waitFor(() -> "林晓".equals(text(out, 0, R.id.mTransPatientNameTxt)));
        assertEquals("申请已发送", text(out, 0, R.id.mTransStatusTxt));
        assertEquals("转到: 县人民医院 骨科", text(out, 0, R.id.mTransHospitalTxt));

        // This account's unit is the chosen destination hospital, as UserTest shows, so the new
        // referral appears there as pending.
        TransMainActivity lina = openTrans("lina", "abcdef").get();
        RecyclerView in = rows(lina, R.id.mTransInList, 1);
        assertEquals("林晓", text(in, 0, R.id.mTransPatientNameTxt));
        assertEquals("待处理", text(in, 0, R.id.mTransStatusTxt));
        TransDetailActivity received = detail(clickRow(in, 0));
        assertEquals("女", right(received, R.id.mTransDetailPatientSexDaL));
        // No transport was chosen, so the received referral shows "自己转运".
        assertEquals("自己转运", right(received, R.id.mTransDetailToolDaL));
    }

    @Test
    public void formChecksStopAtTheFirstWrongField() throws Exception {
        TestServer.logIn("zhangwei", "123456");
        TransBasicActivity basic = Robolectric.buildActivity(TransBasicActivity.class).setup().get();
        input(basic, R.id.mApplyBasicCaseIdDaL, "ZY1");
        input(basic, R.id.mApplyBasicNameDaL, "某某");
        input(basic, R.id.mApplyBasicUserIdDaL, "330602198805123021");
        input(basic, R.id.mApplyBasicAddressDaL, "某地");
        // With this ID number the phone check is the one that fails, so the ID passed.
        input(basic, R.id.mApplyBasicPhoneDaL, "1391234567");
        TestServer.click(basic, R.id.mApplyBasicBtn);
        assertEquals("请填写正确的联系电话", ShadowToast.getTextOfLatestToast());
        input(basic, R.id.mApplyBasicUserIdDaL, "33060219881312302X");
        TestServer.click(basic, R.id.mApplyBasicBtn);
        // With both fields wrong, only the ID message appears, so the ID is checked before the
        // phone.
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());

        TransInOutMsgActivity inOut = Robolectric.buildActivity(TransInOutMsgActivity.class).setup().get();
        // 先选中的医院的科室答复排着时改选医院：旧答复不填进来
        TestServer.waitFor(() -> "县人民医院".equals(right(inOut, R.id.mTransInOutGoInHospitalDaL)));
        // Waits until the department request for the first hospital has been answered but not
        // delivered, because `answered` never runs the main looper.
        answered();
        inOut.showHospitalList();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.onItemSelected(dialog, new View(inOut), dialog.getItems().indexOf("镇中心卫生院"), "镇中心卫生院", false);
        // Idling now delivers the queued stale department answer along with the new hospital's
        // work, and the assert below shows it is not applied.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("普外科", right(inOut, R.id.mTransInOutGoInDepartmentDaL));
        TestServer.waitFor(() -> "全科".equals(right(inOut, R.id.mTransInOutGoInDepartmentDaL)));
        TestServer.click(inOut, R.id.mApplyIllnessBtn);
        assertEquals("请填写经治医生姓名", ShadowToast.getTextOfLatestToast());
        input(inOut, R.id.mTransInOutDoctorNameDIL, "张伟");
        // A number in this dashed form is rejected as the doctor's contact.
        input(inOut, R.id.mTransInOutDoctorPhoneDIL, "0575-1234567");
        TestServer.click(inOut, R.id.mApplyIllnessBtn);
        assertEquals("请填写经治医生联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handledReferralAndLapsedTokenAreRefused() throws Exception {
        TestServer.logIn("zhangwei", "123456");
        // The pending-style status extra with id 1 makes the first button try an agree; the server
        // answers that it is already handled, and the screen stays open.
        Intent agreed = new Intent().putExtra("status", "同意/拒绝").putExtra("id", "1");
        TransDetailActivity detail = detail(new Intent(agreed).setClass(AppContext.getAppContext(), TransDetailActivity.class));
        TestServer.click(detail, R.id.mTransDetailFirBtn);
        TestServer.waitFor(() -> "该转诊已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // Replacing the stored token makes the next request fail with the login-expired message.
        AppContext.putString("token", "lapsed");
        TestServer.click(detail, R.id.mTransDetailFirBtn);
        TestServer.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void serverErrorsAreShownAndScreensStayUsable() throws Exception {
        // 转出列表答复 HTTP 500；转入列表第 2 页答复 HTTP 500 后，再翻页仍取第 2 页
        TestServer.start().failing = "api.turn.out.patient.list";
        TransMainActivity trans = openTrans("zhangwei", "123456").get();
        RecyclerView in = rows(trans, R.id.mTransInList, 10);
        // The out list's failure shows a toast while the in list still loads its first 10 rows.
        serverError();
        TestServer.start().failing = "api.turn.in.patient.list";
        // The second page fails first; the retry after clearing `failing` reaches 12 rows, so a
        // failed page is fetched again.
        fragment(trans).onLoadMore();
        serverError();
        TestServer.start().failing = null;
        fragment(trans).onLoadMore();
        TestServer.waitFor(() -> in.getAdapter().getItemCount() == 12);

        // 详情、同意、拒绝、提交答复 HTTP 500：提示，页面不关
        Intent pending = new Intent(AppContext.getAppContext(), TransDetailActivity.class).putExtra("status", "同意/拒绝").putExtra("id", "4");
        TestServer.start().failing = "api.turn.patient.infor";
        Robolectric.buildActivity(TransDetailActivity.class, pending).setup();
        serverError();
        TestServer.start().failing = "api.turn.in.patient.deal.fresh";
        // The detail is built after switching `failing` to the agree API, so its data loads and
        // only the agree action fails.
        TransDetailActivity detail = detail(pending);
        TestServer.click(detail, R.id.mTransDetailFirBtn);
        serverError();
        TransRefuseActivity refuse = Robolectric.buildActivity(TransRefuseActivity.class, new Intent().putExtra("id", "4")).setup().get();
        edit(refuse, R.id.mRefuseReasonEdt, "床位紧张");
        TestServer.click(refuse, R.id.mRefuseBtn);
        // The refuse screen's submit shows the same HTTP 500 toast while the agree API is still
        // failing.
        serverError();
        assertFalse(detail.isFinishing() || refuse.isFinishing());
        TestServer.start().failing = "api.transfer.turn.application";
        // Submit mode is chosen by the status "提交" with `isFromNet` false, and only the submit
        // call fails.
        TransDetailActivity submit = Robolectric.buildActivity(TransDetailActivity.class, new Intent().putExtra("isFromNet", false).putExtra("status", "提交")).setup().get();
        TestServer.click(submit, R.id.mTransDetailFirBtn);
        serverError();
        assertFalse(submit.isFinishing());

        // 医院或科室列表答复 HTTP 500：提示；下一步要先有医院和科室
        TestServer.start().failing = "api.turn.hospital.relation";
        TransInOutMsgActivity noHospital = Robolectric.buildActivity(TransInOutMsgActivity.class).setup().get();
        serverError();
        TestServer.click(noHospital, R.id.mApplyIllnessBtn);
        // With no hospital list, the next step is refused.
        assertEquals("请选择转入医院和科室", ShadowToast.getTextOfLatestToast());
        TestServer.start().failing = "api.transfer.department.list";
        TransInOutMsgActivity noDepartment = Robolectric.buildActivity(TransInOutMsgActivity.class).setup().get();
        serverError();
        // When only the department list fails, the default hospital is still shown, but the next
        // step still needs a department.
        assertEquals("县人民医院", right(noDepartment, R.id.mTransInOutGoInHospitalDaL));
        TestServer.click(noDepartment, R.id.mApplyIllnessBtn);
        assertEquals("请选择转入医院和科室", ShadowToast.getTextOfLatestToast());
    }

    /* 等到 HTTP 500 的提示，再清掉提示 */
    private static void serverError() throws Exception {
        // Resetting afterwards stops the next `serverError` call from matching this toast again.
        TestServer.waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /* 不跑主线程，等到发出的请求都已答复：答复排在主线程上 */
    private static void answered() throws Exception {
        // Polls OkHttp's dispatcher on the shared Retrofit client every 100 ms; the loop always
        // sleeps at least once and ends when no call is queued or running.
        Dispatcher dispatcher = RetrofitFactory.getInstance(AppContext.getAppContext()).client.dispatcher();
        do Thread.sleep(100); while (dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() > 0);
    }

    /* 登录后从首页的转诊入口打开转诊页 */
    private static ActivityController<TransMainActivity> openTrans(String user, String password) throws Exception {
        MainActivity main = TestServer.logIn(user, password);
        main.findViewById(R.id.mMainTransImgBtn).performClick();
        // Builds the referral screen from the intent the home button started; `setup` runs it up
        // to the resumed state.
        return Robolectric.buildActivity(TransMainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Clicks through TestServer and returns the intent that click started, or null if it started
     * none.
     */
    private static Intent next(Activity activity, int id) {
        TestServer.click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    /* 列表里的 RecyclerView，等到至少有 min 行 */
    private static RecyclerView rows(Activity activity, int id, int min) throws Exception {
        // The id may name a view that wraps the list, so the RecyclerView is searched for beneath
        // it.
        RecyclerView list = find(activity.findViewById(id));
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= min);
        return list;
    }

    /**
     * Depth-first search in child order returning the first RecyclerView found, or null if there
     * is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static TransInFragment fragment(FragmentActivity activity) {
        // Treats the first attached fragment as the in-list fragment; paging tests rely on that
        // order.
        return (TransInFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 480 by 4000 size so that a view holder
        // exists for the position; otherwise `findViewHolderForAdapterPosition` can return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static Intent clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // The list's context is the hosting activity, whose shadow holds the intent the row click
        // started.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /* 点开筛选或选择框，选中其中一项 */
    private static void choose(Activity activity, int id, String item) {
        TestServer.click(activity, id);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Selects the item by its index in the dialog, as a tap would; if the text is not in the
        // list, the index is -1.
        dialog.onItemSelected(dialog, new View(activity), dialog.getItems().indexOf(item), item, false);
        // Idling the main looper runs the work the selection posted, such as reloading a filtered
        // list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /* 打开详情并等到数据填好 */
    private static TransDetailActivity detail(Intent intent) throws Exception {
        TransDetailActivity detail = Robolectric.buildActivity(TransDetailActivity.class, intent).setup().get();
        // An empty patient name means the detail's answer has not arrived yet.
        TestServer.waitFor(() -> !right(detail, R.id.mTransDetailPatientNameDaL).isEmpty());
        return detail;
    }

    private static String right(Activity activity, int id) {
        // Reads the value side of a label-value row.
        return ((DataLayout) activity.findViewById(id)).getRightText();
    }

    /**
     * Form rows with an input take their value through `setRightText`.
     */
    private static void input(Activity activity, int id, String text) {
        ((DataInputLayout) activity.findViewById(id)).setRightText(text);
    }

    private static void edit(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
