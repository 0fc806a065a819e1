package cn.zld.data.http.core.event.auth;

/**
 * Posted when the user's data has been reloaded from the server.
 */
public class UpdataUserInfoEvent {
}
