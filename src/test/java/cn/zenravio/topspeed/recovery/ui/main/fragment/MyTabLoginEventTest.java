/*
 * A Robolectric test showing that the My tab follows login state through bus events. The fragment
 * is hosted alone in a plain FragmentActivity. A locally stored user plus a LoginEvent on the
 * RxBus switches it to the logged-in view with a refreshed VIP title. A logout confirmed in the
 * settings activity switches it back. The stub server is started inside the test and stopped in
 * tearDown.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.await;
import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bus.RxBus;
import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.my.activity.AppSetActivity;
import cn.zld.data.http.core.event.auth.LoginEvent;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyTabLoginEventTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void loginEventShowsTheUserAndLogoutClearsTheTab() throws Exception {
        StubServer server = StubServer.start();
        // A bare host activity keeps the tab independent of the main screen; commitNow creates the
        // fragment's views synchronously, so its fields can be read at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyYzmFragment tab = MyYzmFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Logged out, the login prompt is visible and the VIP card shows its "open now" text.
        assertEquals(View.VISIBLE, tab.tvLogin.getVisibility());
        assertEquals("立即开通", tab.tvKt.getText().toString());

        // What the login screen leaves behind: the stored user, then LoginEvent on the bus.
        String uid = (String) server.loginLocal("demo").get("user_id");
        // The tab updates on the bus event itself; idle() runs the main-thread delivery.
        RxBus.getInstance().post(new LoginEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab.tvLogin.getVisibility());
        assertEquals(View.VISIBLE, tab.llContainerLogin.getVisibility());
        // The uid label uses a full-width colon before the stored user id.
        assertEquals("uid：" + uid, tab.tvUid.getText().toString());
        // The event also starts a refresh that loads user data from the server; the VIP title is
        // checked only after refreshing ends.
        await(() -> !tab.swipeRefreshLayout.isRefreshing());
        assertEquals("开通会员无限制使用", tab.tvVipCardTitle.getText().toString());

        // Logging out in the settings turns the tab back to the logged-out state.
        AppSetActivity settings = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        // Logout needs the item tap and then the confirm dialog's right button.
        click(settings, R.id.ll_item_logout);
        click(settings.logoutDialog.rightButton);
        // The settings screen finishes once logout completes, which is the point at which the tab
        // must have been reset.
        await(settings::isFinishing);
        assertEquals(View.VISIBLE, tab.tvLogin.getVisibility());
        assertEquals(View.GONE, tab.tvUid.getVisibility());
        // Logout also clears the stored login, not just the tab's views.
        assertFalse(SimplifyUtil.checkLogin());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
    }
}
