/*
 * Base fragment activity that sets the status-bar colour to grayDADADA before the layout is set
 * and returns false from initCallback.
 */
package zj.health.fjzl.pt.global.base;

import android.os.Bundle;
import android.os.Message;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.base.BaseFragmentActivity;

/**
 * MyBaseFragmentActivity
 */
public abstract class MyBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        immergeColor = R.color.grayDADADA;
    }

    @Override
    protected boolean initCallback(Message msg) {
        return false;
    }
}
