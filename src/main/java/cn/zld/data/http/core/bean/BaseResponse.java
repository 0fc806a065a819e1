package cn.zld.data.http.core.bean;

/**
 * The envelope of every server answer: code 1 is success, any other code carries the server's message.
 */
public class BaseResponse<T> {

    public static final int SUCCESS = 1;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
