/*
 * Background service that, for each intent it handles, overwrites every key in KEYS with an empty
 * string through AppContext.putString; the intent itself is not read.
 */
package zj.health.fjzl.pt.global.service;

import android.app.IntentService;
import android.content.Intent;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.AppConfig;

/**
 * 登录过期或退出时清除保存的登录信息（令牌与个人资料），保留用户名供登录页填写
 */
public class ClearLoginModelService extends IntentService {

    /**
     * Only these keys are cleared; a value stored under any other key is left as it was.
     */
    private static final String[] KEYS = {AppConfig.KEY_TOKEN, AppConfig.KEY_DOCTOR_ID, AppConfig.KEY_PHOTO,
            AppConfig.KEY_REAL_NAME, AppConfig.KEY_PHONE, AppConfig.KEY_GENDER, AppConfig.KEY_UNIT_ID,
            AppConfig.KEY_UNIT_NAME, AppConfig.KEY_SECTION_ID, AppConfig.KEY_SECTION_NAME, AppConfig.KEY_UNION_ID};

    public ClearLoginModelService() {
        super("ClearLoginModelService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        for (String key : KEYS) {
            AppContext.putString(key, "");
        }
    }
}
