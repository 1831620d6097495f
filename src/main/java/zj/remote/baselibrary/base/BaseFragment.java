/*
 * Inflates a subclass-provided layout, binds it with ButterKnife and hands it to initView each
 * time the fragment's view is created. initData and initEvent are gated by a flag held on the
 * fragment instance.
 */
package zj.remote.baselibrary.base;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.ButterKnife;

/**
 * 基础 Fragment：inflate → ButterKnife → initView，initData 与 initEvent 只执行一次
 */
public abstract class BaseFragment extends Fragment {

    protected MaterialDialog dialog;
    /**
     * Held on the fragment instance, not on its view, so it stays true when only the view is
     * rebuilt; a new fragment instance starts at false again.
     */
    private boolean initialized;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView, container);
        if (!initialized) {
            initialized = true;
            // Only the savedInstanceState of the first creation reaches initData and initEvent;
            // later view recreations skip both.
            initData(savedInstanceState);
            initEvent(savedInstanceState);
        }
        return rootView;
    }

    protected abstract int provideContentViewId();

    protected abstract void initView(View rootView, ViewGroup container);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent(Bundle savedInstanceState);

    protected abstract boolean initCallback(Message msg);
}
