package cn.zld.data.http.core.utils.sp;

import java.util.List;

import cn.zld.data.http.core.bean.auth.AccountNumBean;

/**
 * The user's free and used counts per function, keyed by type (for example type_recover_free_num).
 */
public class SPUserAccountNumUtil {

    private static final SPStore STORE = new SPStore("sp_user_account_num");

    public static <T> T get(String key, T def) {
        return STORE.get(key, def);
    }

    public static void set(String key, Object value) {
        STORE.set(key, value);
    }

    /** Stores the counts the server sends (account/num). */
    public static void setAccountNumList(List<AccountNumBean> list) {
        if (list == null) {
            return;
        }
        for (AccountNumBean bean : list) {
            set(bean.getType(), bean.getNum());
        }
    }
}
