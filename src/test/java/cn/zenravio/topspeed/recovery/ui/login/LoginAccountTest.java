/*
 * Exercises AccountActivity under Robolectric, with StubServer started before and stopped after
 * each test. Preferences stored before open() pick the layout. With account_password_login_on,
 * llLoginDialog is shown and the check-mode form is gone. With is_check_mode 1, the
 * llContainerCheckMode form is shown instead. Results are read from toasts, started activities,
 * loginMode, SimplifyUtil.checkLogin, the stored nickname and LoginEvent posts.
 */
package cn.zenravio.topspeed.recovery.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.await;
import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import com.zld.inlandlib.ui.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bus.RxBus;
import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.core.event.auth.LoginEvent;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {

    @Before
    public void setUp() {
        // Each test starts the server here, and tearDown stops it even after a failed assertion.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * setup runs create through resume, so any preference a test relies on must be stored before
     * calling this.
     */
    private AccountActivity open() {
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    /**
     * Ticks the agreement first, so the dialog login is not blocked by the unticked-box hint.
     * ll_loin_dialog is tapped through the Activity overload of ScreenTaps.click, which resets
     * lastClickTime so the tap is not dropped. The dialog's login button is tapped through the
     * View overload, which only idles the looper.
     */
    private static void loginInDialog(AccountActivity activity, String user, String key) throws Exception {
        activity.ckAgree.setChecked(true);
        click(activity, R.id.ll_loin_dialog);
        activity.agreementDialog.edUser.setText(user);
        activity.agreementDialog.edKey.setText(key);
        click(activity.agreementDialog.dialog.findViewById(R.id.btn_dialog_login));
    }

    @Test
    public void untickedAgreementShakesHintOnlyAndLinksOpenPages() throws Exception {
        SPCommonUtil.set("account_password_login_on", true);
        AccountActivity activity = open();
        assertEquals(View.GONE, activity.llContainerCheckMode.getVisibility());
        assertEquals(View.VISIBLE, activity.llLoginDialog.getVisibility());

        activity.findViewById(R.id.ll_container_wechat).performClick();
        // The shake runs until the looper idles.
        assertNotNull(activity.llHitAgreeProtocol.getAnimation());
        // With the box still unticked, tapping the hint and then submit must produce no toast at
        // all.
        click(activity.llHitAgreeProtocol);
        assertNull(ShadowToast.getLatestToast());
        click(activity, R.id.btn_submit);
        assertNull(ShadowToast.getLatestToast());

        activity.ckAgree.setChecked(true);
        // INVISIBLE, not GONE, so the hint keeps its space in the layout once the box is ticked.
        assertEquals(View.INVISIBLE, activity.llHitAgreeProtocol.getVisibility());
        click(activity, R.id.tv_privacy_policy);
        assertEquals(CommonWebviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatMissingToastsAndInstalledQqSignInFailsOnTheScreen() throws Exception {
        AccountActivity activity = open();
        activity.ckAgree.setChecked(true);
        click(activity, R.id.ll_container_wechat);
        assertEquals("你未安装微信App，暂无法微信授权登录。", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the package with the shadow PackageManager makes installed-package lookups
        // on the application find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        click(activity, R.id.ll_container_qq);
        assertEquals("QQ", activity.loginMode);
        assertFalse(activity.isFinishing());
        assertFalse(SimplifyUtil.checkLogin());
    }

    @Test
    public void dialogLoginWithKnownAccountLogsInPostsEventAndFinishes() throws Exception {
        SPCommonUtil.set("account_password_login_on", true);
        List<Object> events = new ArrayList<>();
        // The subscription is made before the screen opens, so a LoginEvent posted on success is
        // collected. A size of exactly 1 also rules out a second post.
        RxBus.getInstance().toObservable(LoginEvent.class).subscribe(events::add);
        AccountActivity activity = open();
        loginInDialog(activity, "demo", "123456");
        // ScreenTaps.await idles the looper for up to about 20 s until the login has finished the
        // screen.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(SimplifyUtil.checkLogin());
        // The nickname comes from StubServer's answer for the demo account and is stored by the
        // login.
        assertEquals("小码", SPUserUitl.get("nickname", ""));
        assertEquals(1, events.size());
    }

    @Test
    public void dialogRefusesEmptyKeyAndServerRefusesWrongKey() throws Exception {
        SPCommonUtil.set("account_password_login_on", true);
        AccountActivity activity = open();
        loginInDialog(activity, "demo", "");
        // An empty key is answered with the password prompt toast.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // The same dialog stays open. Only the key field changes before its login button is tapped
        // again.
        activity.agreementDialog.edKey.setText("000000");
        click(activity.agreementDialog.dialog.findViewById(R.id.btn_dialog_login));
        // The wrong-key toast appears only after the server answers, so the test waits on that
        // exact text.
        await(() -> "账号或密钥错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密钥错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(SimplifyUtil.checkLogin());
    }

    @Test
    public void checkModeFormRefusesEmptyPasswordAndWrongPair() throws Exception {
        // With is_check_mode 1, the in-page form is used instead of the dialog.
        SPCommonUtil.set("is_check_mode", 1);
        AccountActivity activity = open();
        assertEquals(View.VISIBLE, activity.llContainerCheckMode.getVisibility());
        assertEquals(View.GONE, activity.llLoginDialog.getVisibility());
        activity.ckAgree.setChecked(true);
        activity.edUserName.setText("someone");
        click(activity, R.id.btn_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        activity.edKey.setText("guess");
        // No await follows, so the refusal toast must already be there when the click's looper
        // idle returns.
        click(activity, R.id.btn_submit);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
