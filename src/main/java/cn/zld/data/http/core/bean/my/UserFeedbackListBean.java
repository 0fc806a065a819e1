/*
 * Holds one feedback entry from feedback/list as Gson parses it. create_time stays the server's
 * string, and reply is null when the JSON has no reply key.
 */
package cn.zld.data.http.core.bean.my;

/**
 * One feedback the user sent, with the service's reply.
 */
public class UserFeedbackListBean {

    private String id;
    private String detail;
    private String reply;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }

    public String getReply() {
        return reply;
    }

    public String getCreate_time() {
        return create_time;
    }

}
