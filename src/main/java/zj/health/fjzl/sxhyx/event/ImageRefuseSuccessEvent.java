package zj.health.fjzl.sxhyx.event;

/**
 * 功能：拒绝接受影像会诊邀请成功
 */
public class ImageRefuseSuccessEvent {
}
