/*
 * Drives MyActivity, and once ExportPathActivity, against a StubServer started for each test. The
 * server is kept in a field so tests can log in locally, set canned answers and build URLs from
 * its address. The tests cover the VIP card for a user marked paid through PaidUsers, links that
 * open CommonWebviewActivity with key_link and key_title, and the share popup reaching
 * ShareAction. They also cover the soft-update check, which stores update_status and reacts to its
 * dialog.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.await;
import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.CommonWebviewActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.my.activity.BuyVipActivity;
import cn.zenravio.topspeed.recovery.ui.my.activity.ExportPathActivity;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.server.PaidUsers;
import cn.zld.data.http.server.StubServer;
import util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class MyScreenTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private MyActivity open() {
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the oldest recorded start from the shadow's queue, so
     * successive calls must follow the order of the taps.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void paidUserSeesVipEndDateAndVipCardOpensPurchase() throws Exception {
        // loginLocal returns a map whose user_id is the uid the screen is expected to show.
        String uid = (String) server.loginLocal("demo").get("user_id");
        // The expiry is in seconds: now plus 86400 * 30 = 2,592,000 s, which is 30 days. It is
        // multiplied by 1000 below to give DateUtils.formatDate milliseconds.
        long end = System.currentTimeMillis() / 1000 + 86400 * 30;
        PaidUsers.setPaid(uid, end);
        MyActivity activity = open();
        String expected = "会员有效期至:" + DateUtils.formatDate(end * 1000);
        // The date appears only after the server replies, so the test waits for the exact expected
        // text.
        await(() -> expected.contentEquals(activity.tvVipEndtime.getText()));
        assertEquals(expected, activity.tvVipEndtime.getText().toString());
        assertEquals("尊贵会员", activity.tvVipCardTitle.getText().toString());
        assertEquals("立即续费", activity.tvKt.getText().toString());
        assertEquals("uid：" + uid, activity.tvUid.getText().toString());
        click(activity, R.id.ll_vip);
        assertEquals(BuyVipActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void linksOpenWebViewAndSavePathOpensService() throws Exception {
        // Both link preferences point at the server, so the intent extras can be compared with
        // known URLs.
        SPCommonUtil.set("help_url", server.url() + "h5/help");
        SPCommonUtil.set("service_url", server.url() + "h5/service");
        // With is_check_mode 1, the refund item and the login text are expected to be visible.
        SPCommonUtil.set("is_check_mode", 1);
        MyActivity activity = open();
        assertEquals(View.VISIBLE, activity.llItemRefound.getVisibility());
        assertEquals(View.VISIBLE, activity.tvLogin.getVisibility());
        click(activity, R.id.ll_item_help);
        Intent help = next(activity);
        assertEquals(CommonWebviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(server.url() + "h5/help", help.getStringExtra("key_link"));
        assertEquals("帮助中心", help.getStringExtra("key_title"));

        // Showing notice 7 makes ivNotice visible. Tapping the service item then stores 7 as
        // tx_yzf_last_id and hides the badge again.
        activity.showNoticeId("7");
        assertEquals(View.VISIBLE, activity.ivNotice.getVisibility());
        click(activity, R.id.ll_item_service);
        assertEquals(server.url() + "h5/service", next(activity).getStringExtra("key_link"));
        assertEquals("7", SPCommonUtil.get("tx_yzf_last_id", ""));
        assertEquals(View.GONE, activity.ivNotice.getVisibility());

        click(activity, R.id.tv_save_path);
        assertEquals(ExportPathActivity.class.getName(), next(activity).getComponent().getClassName());
        // The intent captured above is only inspected, never launched, so a separate
        // ExportPathActivity is built to test its service link.
        ExportPathActivity path = Robolectric.buildActivity(ExportPathActivity.class).setup().get();
        click(path, R.id.ll_service);
        assertEquals(server.url() + "h5/service", next(path).getStringExtra("key_link"));
    }

    @Test
    public void shareGoesThroughPopupToShareStandIn() throws Exception {
        SPCommonUtil.set("share_title", "极速数据恢复");
        MyActivity activity = open();
        click(activity, R.id.ll_item_share);
        assertTrue(activity.sharePopup.isShowing());
        click(activity.sharePopup.findViewById(R.id.ll_share_qq));
        // ShareAction.lastShare holds the last share made, read here right after the popup's tap.
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShare.getPlatform());
        assertEquals("极速数据恢复", ShareAction.lastShare.getWeb().getTitle());
    }

    @Test
    public void forcedUpdateStoresStatusAndCancelClosesScreen() throws Exception {
        Map<String, Object> update = new HashMap<>();
        // An answer with status 4 must be stored as update_status, show ivUpdateRed, and let the
        // dialog's negative button finish the screen.
        update.put("status", 4);
        update.put("remark", "必须更新");
        server.setAnswer("app/softUpdate", update);
        MyActivity activity = open();
        click(activity, R.id.ll_item_updata);
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The default of -1 makes a missing value fail the check against 4.
        assertEquals(4, (int) SPCommonUtil.get("update_status", -1));
        assertEquals(View.VISIBLE, activity.ivUpdateRed.getVisibility());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());

        server.setAnswer("app/softUpdate", new HashMap<>(Map.of("status", 1, "remark", "")));
        MyActivity again = open();
        click(again, R.id.ll_item_updata);
        await(() -> "您当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The default here is 0, so reading -1 shows the status 1 answer overwrote the stored 4
        // with -1.
        assertEquals(-1, (int) SPCommonUtil.get("update_status", 0));
    }
}
