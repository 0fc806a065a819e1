package cache;

import cn.zld.data.http.core.bean.other.ScanFilePathBean;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;

/**
 * Keeps the scan config's ScanFilePathBean from the server, in memory and in the common preferences.
 */
public class ScanFilePathCache {

    private static final String KEY = "cache_ScanFilePath";
    private static ScanFilePathBean bean;

    public static void save(ScanFilePathBean value) {
        bean = value;
        SPCommonUtil.set(KEY, value);
    }

    public static ScanFilePathBean get() {
        if (bean == null) {
            String json = SPCommonUtil.get(KEY, "");
            if (!json.isEmpty()) {
                bean = new com.google.gson.Gson().fromJson(json, ScanFilePathBean.class);
            }
        }
        return bean;
    }
}
