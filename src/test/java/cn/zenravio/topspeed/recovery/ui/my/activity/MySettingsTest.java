/*
 * Robolectric tests for account settings with a stub user logged in before each test. Clearing the
 * cache toasts success and the delete-account item opens its own screen. On that screen a
 * confirmed deletion logs the user out, removes the user from the stub server and opens the main
 * screen.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.await;
import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.activity.MainYzmActivity;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    private StubServer server;
    private String uid;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The uid is kept so the deletion test can check that the server no longer has this user.
        uid = (String) server.loginLocal("demo").get("user_id");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void clearCacheToastsAndDeleteAccountOpensItsScreen() throws Exception {
        AppSetActivity activity = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        click(activity, R.id.ll_item_clear);
        // The cache is cleared asynchronously, so the toast is waited for before it is asserted.
        await(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        Thread.sleep(510); // the items drop taps closer than 500 ms
        click(activity, R.id.ll_item_del_user);
        assertEquals(DelUserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmedDeletionRemovesAccountAndOpensMainLoggedOut() throws Exception {
        DelUserActivity activity = Robolectric.buildActivity(DelUserActivity.class).setup().get();
        click(activity, R.id.btn_submit);
        // Submitting asks for confirmation first; nothing is deleted until the right button is
        // pressed.
        assertEquals("确定注销吗？", activity.dialog.contentView.getText().toString());
        click(activity.dialog.rightButton);
        // A one-element array lets the lambda store the intent it pops, since a lambda cannot
        // assign a local variable.
        Intent[] main = new Intent[1];
        // Each poll pops the next started intent and keeps it, waiting until the deletion answer
        // has started one.
        await(() -> (main[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainYzmActivity.class.getName(), main[0].getComponent().getClassName());
        assertFalse(SimplifyUtil.checkLogin());
        // The account is gone on the server as well as logged out locally.
        assertNull(server.user(uid));
    }
}
