package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zld.inlandlib.ui.CommonWebviewActivity;

import cn.zld.data.http.core.http.DataManager;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import market.AppStoreUtils;

/**
 * The app's web links. The URLs come from the config the backend sends (stored in SPCommonUtil);
 * pages open in CommonWebviewActivity, the app link and the update in the app store.
 */
public class AppLinks {

    public static String getServiceUrl() {
        return configUrl("service_url");
    }

    public static String getHelpUrl() {
        return configUrl("help_url");
    }

    public static String getRefundUrl() {
        return configUrl("refound_url");
    }

    public static String getAppealUrl() {
        return configUrl("appeal_url");
    }

    public static void openUserAgreement(Context context) {
        openPage(context, configUrl("user_agreement_url", "h5/userAgreement"), "用户协议");
    }

    public static void openPrivacyPolicy(Context context) {
        openPage(context, configUrl("privacy_policy_url", "h5/privacyPolicy"), "隐私政策");
    }

    /** Opens this app's page in the app store (to rate it). */
    public static void openAppLink(Activity activity) {
        AppStoreUtils.openAppStore(activity);
    }

    /** Opens the update link from the config, or this app's store page when there is none. */
    public static void openAppUpdate(Activity activity) {
        String url = configUrl("app_update_url");
        if (TextUtils.isEmpty(url)) {
            AppStoreUtils.openAppStore(activity);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No browser: nothing to open.
        }
    }

    private static String configUrl(String key) {
        Object url = SPCommonUtil.get(key, "");
        return url == null ? "" : url.toString();
    }

    /** The config's URL, or before the config has loaded (first launch) the backend's own page. */
    private static String configUrl(String key, String path) {
        String url = configUrl(key);
        return TextUtils.isEmpty(url) ? DataManager.getBaseUrl() + path : url;
    }

    private static void openPage(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        intent.putExtras(CommonWebviewActivity.setParms(url, title));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
