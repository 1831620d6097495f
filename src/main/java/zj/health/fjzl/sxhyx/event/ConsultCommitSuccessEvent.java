package zj.health.fjzl.sxhyx.event;

/**
 * 功能：会诊申请提交成功,后刷新列表
 */
public class ConsultCommitSuccessEvent {
}
