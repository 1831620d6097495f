package zj.health.fjzl.sxhyx.event;

/**
 * 功能：刷新会诊转出列表
 */
public class TransOutRefreshListEvent {
}
