/*
 * Base fragment that returns false from initCallback. It builds a single-choice list dialog with a
 * white background, black title and black items, and stores it in the inherited dialog field.
 */
package zj.health.fjzl.pt.global.base;

import android.content.Context;
import android.os.Message;

import com.afollestad.materialdialogs.MaterialDialog;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.base.BaseFragment;

/**
 * MyBaseFragment
 */
public abstract class MyBaseFragment extends BaseFragment {

    @Override
    protected boolean initCallback(Message msg) {
        return false;
    }

    /* 单选对话框 */
    protected void singleChooseDialogMaker(Context context, String title,
                                           CharSequence[] items, final MaterialDialog.ListCallback listener) {
        // getResources needs the fragment to be attached, so call this only while it is.
        dialog = new MaterialDialog.Builder(context)
                .title(title)
                .backgroundColor(getResources().getColor(R.color.white))
                .titleColor(getResources().getColor(R.color.black))
                .items(items)
                .itemsColor(getResources().getColor(R.color.black))
                .itemsCallback(listener)
                .show();
    }

}
