/*
 * Paged pull-to-refresh list. doSthAfterSetView sets up the recycler view with an empty view and
 * this class as its listener. onRefresh resets to page 1 and onLoadMore moves to the next page,
 * and both call getData. The subclass fetches page currentPage, sets maxPage and passes the
 * results to setAdapter, which replaces or appends the rows.
 */
package zj.health.fjzl.pt.global.base;

import android.view.View;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

import zj.health.fjzl.pt.global.R;

/**
 * MyBaseMainActivity
 * 下拉刷新、上拉加载更多的列表
 */
public abstract class MyBaseMainActivity<T> extends MyBaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener{

    protected TextView mEmptyTxt;
    protected PullLoadMoreRecyclerView mRecyclerView;
    protected SuperAdapter<T> adapter;
    /**
     * currentPage is 1-based, as onRefresh sets it to 1. maxPage must be set by the subclass, and
     * while it is 0 onLoadMore never calls getData.
     */
    protected int currentPage, maxPage;

    @Override
    protected void doSthAfterSetView() {
        super.doSthAfterSetView();


        mRecyclerView = findViewById(R.id.mRecyclerView);
        // The list starts in the refreshing state, before any data arrives.
        mRecyclerView.setRefreshing(true);
        mRecyclerView.setFooterViewText("加载中");
        mRecyclerView.setFooterViewTextColor(R.color.white);
        mRecyclerView.setFooterViewBackgroundColor(R.color.trans_black);
        mRecyclerView.setColorSchemeResources(R.color.green039B48, R.color.orangeF5A623,
                R.color.blue1C97FC, R.color.grayB2B2B2, R.color.redFF6B68);

        // Inflated with no parent, then handed to the recycler view as its empty view. mEmptyTxt
        // keeps a reference for setting the message.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        mEmptyTxt = view.findViewById(R.id.mEmptyTxt);
        mRecyclerView.setEmptyView(view);

        mRecyclerView.setLinearLayout();
        mRecyclerView.setOnPullLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
        // Turns load-more back on after an earlier pull past the last page turned it off.
        mRecyclerView.setHasMore(true);
    }

    @Override
    public void onLoadMore() {
        // getData steps currentPage back when a page fails to load, so the next pull asks for it again.
        // Example: with maxPage 3, pulls load pages 2 and 3. The next pull only ends the spinner
        // after 1000 ms and turns loading off.
        if (currentPage < maxPage) {
            currentPage++;
            getData();
        } else {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.setPullLoadMoreCompleted();
                    mRecyclerView.setHasMore(false);
                }
            }, 1000);
        }
    }

    protected void setAdapter(List<T> list) {
        // initAdapter must assign the adapter field, since it is attached straight after. Later
        // calls replace all rows on page 1 and append on other pages.
        if (adapter == null) {
            initAdapter(list);
            mRecyclerView.setAdapter(adapter);
        } else {
            if (currentPage == 1) adapter.replaceAll(list);
            else adapter.addAll(list);
        }
        // The list must not be null, as its size is read here.
        if (list.size() == 0) {  // show empty view
            mRecyclerView.showEmptyView();
            mEmptyTxt.setText("暂无数据");
        } else {
            mRecyclerView.showEmptyView();
        }
        // With maxPage 3, pages 1 and 2 set the footer to "加载中" and page 3 sets "已到达数据底部".
        if (currentPage == maxPage) {
            mRecyclerView.setFooterViewText("已到达数据底部");
        } else {
            mRecyclerView.setFooterViewText("加载中");
        }
    }

    protected abstract void getData();
    protected abstract void initAdapter(List<T> list);
}
