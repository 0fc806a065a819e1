package helper;

import cn.zld.data.http.core.utils.SimplifyUtil;

/**
 * VIP check of the photo tools: the same check as SimplifyUtil.checkIsGoh().
 */
public class VipUtils {

    public static boolean isVip() {
        return SimplifyUtil.checkIsGoh();
    }
}
