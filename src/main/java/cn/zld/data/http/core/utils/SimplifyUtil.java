package cn.zld.data.http.core.utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

/**
 * Answers the screens' questions from what the server sent (the common list in SPCommonUtil, the
 * user in SPUserUitl) and what the screens stored.
 */
public class SimplifyUtil {

    /** Pay channel codes in the order of getShowPayChannelBoolean(). */
    private static final String[] PAY_CHANNELS = {"1", "2", "9", "6", "7", "10"};

    private static boolean on(String key) {
        return SPCommonUtil.get(key, 0) == 1;
    }

    public static boolean checkLogin() {
        return SPUserUitl.get("is_login", false);
    }

    /** VIP: a logged-in user whose VIP is for life or has not yet ended. */
    public static boolean checkIsGoh() {
        if (!checkLogin() || SPUserUitl.get("is_vip", 0) != 1) {
            return false;
        }
        return SPUserUitl.get("is_all_lift_vip", 0) == 1
                || SPUserUitl.get("vip_end_time", 0L) * 1000L > System.currentTimeMillis();
    }

    /** The second VIP tier (SVIP) of a logged-in user. */
    public static boolean checkIsSgoh() {
        return checkLogin() && SPUserUitl.get("is_svip", 0) == 1;
    }

    /** Trial state of the app, as the server switches it. */
    public static boolean isTryGoh() {
        return on("is_try_goh");
    }

    /** The store-review mode the server switches on. */
    public static boolean checkMode() {
        return on("is_check_mode");
    }

    public static int getPageStatus() {
        return SPCommonUtil.get("page_status", 3);
    }

    public static int getRecoverDetailPagestatus() {
        return SPCommonUtil.get("recover_detail_page_status", 1);
    }

    public static String getButtonText() {
        return SPCommonUtil.get("button_text", "照片查找");
    }

    public static String getAppealTitle() {
        return SPCommonUtil.get("appeal_title", "申诉");
    }

    public static String getRefoundTitle() {
        return SPCommonUtil.get("refound_title", "退款");
    }

    public static String getShareUrl() {
        return SPCommonUtil.get("share_url", "");
    }

    public static String getHeaderUrl() {
        return SPUserUitl.get("headimgurl", "");
    }

    public static String getNickName() {
        return SPUserUitl.get("nickname", "");
    }

    public static String getUserId() {
        return SPUserUitl.get("user_id", "");
    }

    public static boolean isCloseAd() {
        return on("is_close_ad");
    }

    public static boolean isPraiseClose() {
        return on("is_praise_close");
    }

    public static boolean isFirstInstallApp() {
        return SPCommonUtil.get("is_first_install_app", 1) == 1;
    }

    /** Buy hint texts on the VIP page. */
    public static boolean isShowBuyHit() {
        return on("is_show_buy_hit");
    }

    /** The VIP page's hint dialog, until the user closes it ("is_main_show_hit"). */
    public static boolean isShowBugHit() {
        return on("is_show_buy_page_hit") && SPCommonUtil.get("is_main_show_hit", true);
    }

    public static boolean isShowBugPageKeepUserHit() {
        return on("is_show_buy_page_keep_user_hit");
    }

    public static boolean isShowPrivilegeTag() {
        return on("is_show_privilege_tag");
    }

    public static boolean isShowPayProtocol() {
        return on("is_show_pay_protocol");
    }

    public static boolean isShowPromotionDialog() {
        return on("is_show_promotion_dialog");
    }

    /** Whether the promotion dialog was first shown today ("show_promotiondialog"). */
    public static boolean isTodayShowPromotionDialog() {
        long shown = SPCommonUtil.get("show_promotiondialog", 0L);
        if (shown <= 0) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(shown);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether now is within the hours the promotion dialog may show. */
    public static boolean isTimeInterval() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= SPCommonUtil.get("promotion_start_hour", 0)
                && hour < SPCommonUtil.get("promotion_end_hour", 24);
    }

    /** The pay channels the server switched on ("pay_channel", e.g. "1,2"), in the order 1, 2, 9, 6, 7, 10. */
    public static Boolean[] getShowPayChannelBoolean() {
        List<String> on = Arrays.asList(SPCommonUtil.get("pay_channel", "1,2").replace(" ", "").split(","));
        Boolean[] flags = new Boolean[PAY_CHANNELS.length];
        for (int i = 0; i < PAY_CHANNELS.length; i++) {
            flags[i] = on.contains(PAY_CHANNELS[i]);
        }
        return flags;
    }
}
