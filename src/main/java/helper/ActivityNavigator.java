package helper;

import android.app.Activity;
import android.content.Intent;

import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.BuyVipActivity;

/**
 * Opens the login and VIP purchase screens.
 */
public class ActivityNavigator {

    public static void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }

    /** The VIP page, with is_back (close after purchase) and the click position it came from. */
    public static void openVip(Activity activity, String title, boolean isBack, String clickPosition) {
        Intent intent = new Intent(activity, BuyVipActivity.class);
        intent.putExtra(BuyVipActivity.KEY_IS_BACK, isBack);
        intent.putExtra(BuyVipActivity.KEY_CLICK_POSITION, clickPosition);
        activity.startActivity(intent);
    }
}
