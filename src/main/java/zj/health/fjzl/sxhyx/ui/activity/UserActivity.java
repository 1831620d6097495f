/*
 * Read-only profile screen filled from values saved in AppContext. The photo value is appended to
 * UrlCollection.BaseUserUrl and loaded into the round head image. Real name, gender and phone go
 * into DataLayout rows. The gender row is then hidden, and the name and phone rows have their
 * right-side drawables cleared. Nothing is fetched or edited; initData and initEvent do nothing.
 */
package zj.health.fjzl.sxhyx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.base.MyBaseActivity;
import zj.health.fjzl.pt.global.util.ImageLoader;
import zj.health.fjzl.pt.global.widget.DataLayout;
import zj.health.fjzl.sxhyx.R;
import zj.health.fjzl.sxhyx.data.proxy.UrlCollection;
import zj.remote.baselibrary.util.Trace;

public class UserActivity extends MyBaseActivity {

    @BindView(R.id.mUserHeadImg)
    CircleImageView mUserHeadImg;
    @BindView(R.id.mUserNameDaL)
    DataLayout mUserNameDaL;
    @BindView(R.id.mUserGenderDaL)
    DataLayout mUserGenderDaL;
    @BindView(R.id.mUserPhoneDaL)
    DataLayout mUserPhoneDaL;
    @BindView(R.id.mNavigationCenterTxt)
    TextView mNavigationCenterTxt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNavigationCenterTxt.setText("个人资料");
        // Plain concatenation with no separator added: if photo is "a.jpg", the URL is BaseUserUrl
        // followed directly by "a.jpg".
        String url = UrlCollection.BaseUserUrl + AppContext.getString("photo");
        Trace.e(url);
        ImageLoader.loadImage(this, url, mUserHeadImg);

        // 名字
        mUserNameDaL.setRightText(AppContext.getString("realName"));
        // All four arguments are null, so no drawable is passed for any side of the name row.
        mUserNameDaL.setRightDrawable(null, null, null, null);

        // 性别
        mUserGenderDaL.setRightText(AppContext.getString("gender"));
        // The gender text is still set, but the row is hidden.
        mUserGenderDaL.setVisibility(View.GONE);

        // 手机号
        mUserPhoneDaL.setRightText(AppContext.getString("phone"));
        mUserPhoneDaL.setRightDrawable(null, null, null, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
