/*
 * Empty type with no state; only its class identity carries meaning.
 */
package cn.pririrex.www.event;

public class NotificationSwitchSettingEvent {
}
