/*
 * Holds one parsed record: a nickname, the content of the operation, and create_time kept as the
 * server's string.
 */
package cn.zld.data.http.core.bean.other;

/**
 * One line of the recent-operations ticker.
 */
public class UserOperationRecordBean {

    private String nickname;
    private String content;
    private String create_time;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

}
