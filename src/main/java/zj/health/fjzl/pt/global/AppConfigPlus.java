package zj.health.fjzl.pt.global;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The IntDef and StringDef annotations have SOURCE retention, so the allowed sets are checked only
 * by lint and never at runtime.
 */
public final class AppConfigPlus {

    /* 角色*/
    public static final int ADMIN  = 1;  // 普通医生
    public static final int APPLIYADMIN  = 2;  // 科主任
    public static final int PERADMIN  = 3;  // 管理员
    public static final int DOC  = 4;  // 工作人员
    public static final int PER  = 5;  // 工作人员

    @IntDef({ADMIN, APPLIYADMIN, PERADMIN, DOC, PER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Role{}

    /* 同意状态 */
    public static final String WAIT   = "1";    // 待确认、待办理、未办理 --> 同意按钮
    public static final String READY  = "2";    // 待支持、待评估、已办理 --> 同意按钮 --> 拒绝按钮   0.0.con
    public static final String REFUSE = "3";    // 不用   已办理 --> 拒绝按钮

    @StringDef({WAIT, READY, REFUSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{}

    /* 转出接受状态 */
    public static final String OUT_WAIT   = "1";    // 接受
    /**
     * OUT_ codes reuse "1" to "3" from WAIT/READY/REFUSE, so the value alone cannot tell the two
     * sets apart; the annotation on the field or parameter decides.
     */
    public static final String OUT_READY  = "2";    // 同意
    public static final String OUT_REFUSE = "3";    // 不用   拒绝按钮

    @StringDef({OUT_WAIT, OUT_READY, OUT_REFUSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OutStatus{}

    /* 会诊状态 */
    public static final String CON_WAIT   = "1";    // 待发起人确认或申请科受理 --> 6 撤销以及评定级别
    /**
     * Consultation codes are the strings "1" to "7", so compare them with equals, not ==.
     */
    public static final String CON_INCON  = "2";    // 会诊中             --> 撤销以及评定级别
    public static final String CON_TOREPORT = "3";    // 待出报告         --> 6 撤销以及评定级别
    public static final String CON_DONE   = "4";    // 已完成 会诊病历        --> 7 会诊病历
    public static final String CON_CANCEL = "5";    // 已撤销
    public static final String CON_MODIFY = "6";    // 待修改  --> 6 审核病历
    public static final String CON_AUDIT  = "7";    // 待审核   --> 6 审核病历


}
