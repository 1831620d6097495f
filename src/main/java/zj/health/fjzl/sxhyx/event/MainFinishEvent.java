package zj.health.fjzl.sxhyx.event;

/**
 * 功能：关闭首页
 */
public class MainFinishEvent {
}
