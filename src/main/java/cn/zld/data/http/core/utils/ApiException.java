package cn.zld.data.http.core.utils;

/**
 * A server answer with a non-success code; its message is the server's.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
