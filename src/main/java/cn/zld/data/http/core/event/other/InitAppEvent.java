package cn.zld.data.http.core.event.other;

/**
 * Posted when the user agrees to the privacy terms from the browse-only screen.
 */
public class InitAppEvent {
}
