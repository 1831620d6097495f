package zj.remote.baselibrary.base;

/**
 * 承载 Fragment 的基础 Activity，流程与 BaseActivity 相同
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
