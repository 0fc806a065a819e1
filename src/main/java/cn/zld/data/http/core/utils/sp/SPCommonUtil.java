package cn.zld.data.http.core.utils.sp;

import java.util.List;

import cn.zld.data.http.core.bean.main.CommonListBean;

/**
 * App-wide settings: the server's config switches and texts (the common list) and what screens store.
 */
public class SPCommonUtil {

    private static final SPStore STORE = new SPStore("sp_common");

    public static <T> T get(String key, T def) {
        return STORE.get(key, def);
    }

    public static void set(String key, Object value) {
        STORE.set(key, value);
    }

    /** Stores every entry of the server's common list under its key. */
    public static void setCommonList(List<CommonListBean> list) {
        if (list == null) {
            return;
        }
        for (CommonListBean bean : list) {
            if (bean != null && bean.getKey() != null) {
                set(bean.getKey(), bean.getValue());
            }
        }
    }
}
