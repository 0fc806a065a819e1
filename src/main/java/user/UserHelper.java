package user;

import cn.zld.data.http.core.utils.SimplifyUtil;

/**
 * Login check of the photo tools: the same check as SimplifyUtil.checkLogin().
 */
public class UserHelper {

    public static boolean isLoggedIn() {
        return SimplifyUtil.checkLogin();
    }
}
