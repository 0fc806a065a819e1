/*
 * Robolectric tests of MinePresenter.logout against a local StubServer: once with a normal reply,
 * and once with a 500 error on auth/logout. setUp starts the server, logs in a local user, and
 * attaches a dynamic proxy as the View2. The proxy records every view call as its name, or as
 * name:first argument; only getViewContext returns something, the activity. Both paths must end
 * with the user logged out, the token empty, and the success callback and toast recorded.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineLogoutTest {

    /**
     * A CopyOnWriteArrayList lets the view proxy append from any thread while the polling loop
     * reads the list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private StubServer server;
    private MinePresenter presenter;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.loginLocal("demo");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The screen side of the contract: records what the presenter tells it.
        MineContract.View2 view = (MineContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MineContract.View2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getViewContext")) {
                        return activity;
                    }
                    calls.add(args == null ? method.getName() : method.getName() + ":" + args[0]);
                    return null;
                });
        presenter = new MinePresenter();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void logoutClearsUserStoresCommonListAndReportsSuccess() throws Exception {
        assertTrue(SimplifyUtil.checkLogin());
        presenter.logout();
        assertLoggedOutWithSuccess();
        // Only the normal path checks the common store's share_title; the error path checks the
        // logout state alone.
        assertEquals("极速数据恢复", SPCommonUtil.get("share_title", ""));
    }

    @Test
    public void serverErrorOnLogoutStillClearsAndReportsSuccess() throws Exception {
        server.setError("auth/logout", 500, "服务器繁忙");
        presenter.logout();
        assertLoggedOutWithSuccess();
    }

    private void assertLoggedOutWithSuccess() throws InterruptedException {
        // Polls up to 1000 times at 20 ms, about 20 seconds, draining the main looper each round
        // so results posted to the main thread are delivered.
        for (int i = 0; i < 1000 && !calls.contains("onLogoutSuccess"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.contains("onLogoutSuccess"));
        assertTrue(calls.contains("showToast:退出登录成功"));
        assertFalse(SimplifyUtil.checkLogin());
        assertEquals("", SPUserUitl.get("token", ""));
    }
}
