/*
 * Robolectric tests of the home page's news parts against TestServer. The carousel and news-list
 * tests log in, wait until the asynchronous answers have filled the views, check the texts, and
 * then follow a click to the intent for NewsDetailActivity. The last two tests build
 * NewsDetailActivity directly with an id extra: one passes an id the server does not know, and the
 * other makes the detail call fail through the server's failing field. TestServer.settle() runs
 * after each test.
 */
package zj.health.fjzl.sxhyx.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.TestServer;
import zj.health.fjzl.sxhyx.ui.activity.MainActivity;
import zj.health.fjzl.sxhyx.ui.activity.news.NewsDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's news: the carousel, the news list and the news detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void carouselShowsStandInItemsAndOpensDetail() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        final ViewPager pager = (ViewPager) main.findViewById(R.id.mMainCarouselVp);
        // The carousel is filled asynchronously, so the test waits for both an adapter and a
        // laid-out page; getChildAt(0) below needs that page.
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(2, pager.getAdapter().getCount());
        TextView title = (TextView) pager.getChildAt(0).findViewById(R.id.mCarouselTitleTxt);
        assertEquals("医联体远程会诊中心正式启用", title.getText().toString());
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The click passes the news id as the EXTRA_ID extra, which is the same key the detail
        // screen is built with in the later tests.
        assertEquals("101", intent.getStringExtra(NewsDetailActivity.EXTRA_ID));
    }

    @Test
    public void newsRowOpensDetailWithTitleTimeAndBody() throws Exception {
        MainActivity main = TestServer.logIn("zhangwei", "123456");
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.mMainNewsRv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so this
        // waits until the second row (position 1) is bound.
        TestServer.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("病理远程诊断平台上线", ((TextView) row.findViewById(R.id.mNewsTitleTxt)).getText().toString());
        assertEquals("基层医院的病理切片可上传由上级医院诊断。", ((TextView) row.findViewById(R.id.mNewsContentTxt)).getText().toString());
        row.performClick();

        // Robolectric only records the started intent, so the test builds the detail itself from
        // that intent and runs it through setup().
        final NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final TextView detailTitle = (TextView) detail.findViewById(R.id.mNewsTitleTxt);
        // The title is set only when the detail answer arrives, so a non-empty title marks that
        // the answer was applied.
        TestServer.waitFor(() -> detailTitle.length() > 0);
        assertEquals("病理远程诊断平台上线", detailTitle.getText().toString());
        assertEquals("2026-07-08 14:20", ((TextView) detail.findViewById(R.id.mNewsDetailTimeTxt)).getText().toString());
        WebView web = (WebView) detail.findViewById(R.id.mNewsDetailWeb);
        // The body reaches the WebView through loadDataWithBaseURL, so the check reads the
        // shadow's last such call and only requires that it contains the body text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("病理远程诊断平台上线，基层医院上传切片"));
    }

    @Test
    public void unknownNewsLeavesDetailEmpty() throws Exception {
        TestServer.start();
        // Clearing the log means the wait below matches only "news" log lines written after this
        // point.
        ShadowLog.clear();
        Intent intent = new Intent().putExtra(NewsDetailActivity.EXTRA_ID, "999");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Other screens' news answers may land too: wait for this detail's own.
        TestServer.waitFor(() -> ShadowLog.getLogsForTag("news").stream().anyMatch(l -> l.msg.equals("onResponse: 新闻不存在")));
        assertEquals("", ((TextView) detail.findViewById(R.id.mNewsTitleTxt)).getText().toString());
        // A null last load shows that loadDataWithBaseURL was never called for the unknown id.
        assertEquals(null, shadowOf((WebView) detail.findViewById(R.id.mNewsDetailWeb)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void serverErrorOnDetailShowsStatus() throws Exception {
        // start() returns the server, and failing names the one API call it should fail, here the
        // news detail.
        TestServer.start().failing = "api.get.news.detail";
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra(NewsDetailActivity.EXTRA_ID, "101")).setup().get();
        ConsultTest.statusShown();
        assertEquals("", ((TextView) detail.findViewById(R.id.mNewsTitleTxt)).getText().toString());
    }
}
