package cache;

import cn.zld.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;

/**
 * Keeps the scan config's ScanFreeUseNumBean from the server, in memory and in the common preferences.
 */
public class ScanFreeUseNumCache {

    private static final String KEY = "cache_ScanFreeUseNum";
    private static ScanFreeUseNumBean bean;

    public static void save(ScanFreeUseNumBean value) {
        bean = value;
        SPCommonUtil.set(KEY, value);
    }

    public static ScanFreeUseNumBean get() {
        if (bean == null) {
            String json = SPCommonUtil.get(KEY, "");
            if (!json.isEmpty()) {
                bean = new com.google.gson.Gson().fromJson(json, ScanFreeUseNumBean.class);
            }
        }
        return bean;
    }
}
