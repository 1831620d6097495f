package zj.health.fjzl.sxhyx.event;

/**
 * 功能：刷新会诊转入列表
 */
public class TransInRefreshListEvent {
}
