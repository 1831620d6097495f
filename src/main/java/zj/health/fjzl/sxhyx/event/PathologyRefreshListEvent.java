package zj.health.fjzl.sxhyx.event;

/**
 * 功能：刷新列表
 */
public class PathologyRefreshListEvent {
}
