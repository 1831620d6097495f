/*
 * Empty class with no fields, usable as a data-free event marker.
 */
package zj.health.fjzl.sxhyx.event;

public class TransRefuseSuccessEvent {
}
