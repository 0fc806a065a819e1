package cn.zld.data.http.core.utils.sp;

import cn.zld.data.http.core.bean.auth.UserDetailBean;

/**
 * The logged-in user's data (token, id, nickname, header, VIP fields), as the server last sent it.
 */
public class SPUserUitl {

    private static final SPStore STORE = new SPStore("sp_user");

    public static <T> T get(String key, T def) {
        return STORE.get(key, def);
    }

    public static void set(String key, Object value) {
        STORE.set(key, value);
    }

    /** Saves a user detail from the server; a token it carries replaces the stored one. */
    public static void setUserDetail(UserDetailBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getToken() != null && !bean.getToken().isEmpty()) {
            set("token", bean.getToken());
        }
        set("is_login", true);
        set("user_id", bean.getUser_id());
        set("nickname", bean.getNickname());
        set("headimgurl", bean.getHeadimgurl());
        set("is_vip", bean.getIs_vip());
        set("is_svip", bean.getIs_svip());
        set("is_all_lift_vip", bean.getIs_all_lift_vip());
        set("vip_end_time", bean.getVip_end_time());
        set("share_url", bean.getShare_url());
    }

    /** Logs the user out locally: every user field goes (the use counts stay). */
    public static void clearLocalData() {
        STORE.clear();
    }
}
