/*
 * Holds a user as Gson fills it from the user/detail and auth/login answers. Each field name is
 * the JSON key, which is why the names keep their underscores. The class has only getters, so the
 * values stay as parsed.
 */
package cn.zld.data.http.core.bean.auth;

/**
 * The user as the server holds it; token only in the login answer.
 */
public class UserDetailBean {

    private String user_id;
    private String token;
    private String account;
    private String nickname;
    private String headimgurl;
    /**
     * The three membership flags stay as the server's ints. This class does not turn them into
     * booleans.
     */
    private int is_vip;
    private int is_svip;
    private int is_all_lift_vip;
    private long vip_end_time;
    private String share_url;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_svip() {
        return is_svip;
    }

    public int getIs_all_lift_vip() {
        return is_all_lift_vip;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public String getShare_url() {
        return share_url;
    }

}
