package cn.zld.data.http.core.event.auth;

/**
 * Posted when the user has logged in.
 */
public class LoginEvent {
}
