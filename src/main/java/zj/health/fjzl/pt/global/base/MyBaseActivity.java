/*
 * Base activity that sets the status-bar colour before the layout is set and, once the layout is
 * set, looks up the navigation title and back image by fixed ids. It wires the back image and the
 * toolbar home button to close the screen. Permission results are passed to EasyPermissions.
 * singleChooseDialogMaker builds a single-choice list dialog and stores it in the inherited dialog
 * field.
 */
package zj.health.fjzl.pt.global.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import pub.devrel.easypermissions.EasyPermissions;

import zj.health.fjzl.pt.global.R;
import zj.remote.baselibrary.base.BaseActivity;

/**
 * MyBaseActivity
 * 统一对 title的引用
 */
public abstract class MyBaseActivity extends BaseActivity {

    protected ImageView mNavigationLeftImg;
    protected TextView mNavigationCenterTxt;

    @Override
    protected void doSthBeforeSetView(Bundle savedInstanceState) {
        super.doSthBeforeSetView(savedInstanceState);
        // Assigned after the super call, so this colour replaces any value the base class set
        // there.
        immergeColor = R.color.grayDADADA;
    }

    @Override
    protected boolean initCallback(Message msg) {
        return false;
    }

    @Override
    protected void doSthAfterSetView() {
        super.doSthAfterSetView();

        mNavigationCenterTxt = findViewById(R.id.mNavigationCenterTxt);
        mNavigationLeftImg = findViewById(R.id.mNavigationLeftImg);

        // Layouts without these ids get null here and no listener is set. Subclasses must
        // null-check mNavigationCenterTxt too.
        if (mNavigationLeftImg != null) {
            mNavigationLeftImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs onBackPressed and then finish, and returns true so the base class does not handle
        // the home item again.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给 EasyPermissions：全部授权后再执行 @AfterPermissionGranted 标注的方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /* 单选对话框 */
    protected void singleChooseDialogMaker(Context context, String title,
                                        CharSequence[] items, final MaterialDialog.ListCallback listener) {
        // Overwrites the inherited dialog field with the newly shown dialog. The background, title
        // and items are coloured white, black and black.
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
