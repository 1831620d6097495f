/*
 * Fixes the order of activity setup in onCreate and leaves the layout id and three init steps to
 * subclasses. Two optional hooks run before and after the view is set. It also holds a shared
 * MaterialDialog reference that subclasses assign and dismissDialog closes.
 */
package zj.remote.baselibrary.base;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.ButterKnife;
import zj.remote.baselibrary.util.Immerge.ImmergeUtils;

/**
 * 基础 Activity：统一 onCreate 的流程
 * doSthBeforeSetView → setContentView → 沉浸式状态栏 → ButterKnife → doSthAfterSetView →
 * initView → initData → initEvent
 */
public abstract class BaseActivity extends AppCompatActivity {

    /* 状态栏颜色资源，0 时不设置 */
    protected int immergeColor;
    protected MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the status bar step, so a subclass can set immergeColor
        // here and have it applied.
        doSthBeforeSetView(savedInstanceState);
        setContentView(provideContentViewId());
        ImmergeUtils.immerge(this, immergeColor);
        // Binding follows setContentView because ButterKnife looks up views in the content already
        // set.
        ButterKnife.bind(this);
        doSthAfterSetView();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initEvent(savedInstanceState);
    }

    protected void doSthBeforeSetView(Bundle savedInstanceState) {
    }

    protected void doSthAfterSetView() {
    }

    protected void dismissDialog() {
        // Does nothing when no dialog was assigned or it is already hidden.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    protected abstract int provideContentViewId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent(Bundle savedInstanceState);

    protected abstract boolean initCallback(Message msg);
}
