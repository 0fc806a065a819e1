/*
 * Robolectric tests for the VIP purchase page against the stub server. They cover package loading
 * and selection, the buy-hint dialog, each pay channel, the renewal view for a paid user, the
 * protocol link, the leaving offer, and copying an order id. WeChat pay is observed through a
 * shadowed WXAPIFactory whose proxy records the last request sent. open() waits until three
 * packages have loaded, and payAs() logs in, opens the page, shows the pay popup and taps one
 * channel. Polling with waitFor is used wherever the page reacts to a server answer.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zld.inlandlib.ui.CommonWebviewActivity;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zld.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.zld.data.http.core.utils.SimplifyUtil;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;
import cn.zld.data.http.server.PaidUsers;
import cn.zld.data.http.server.StubServer;

/**
 * The shadow replaces WXAPIFactory; listing the SDK's openapi package as instrumented lets
 * Robolectric apply a shadow to that library class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuyVipActivityTest.ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
public class BuyVipActivityTest {
    private StubServer server;

    /** Records what the page sends to WeChat (the real SDK sends nothing without the WeChat app). */
    @Implements(WXAPIFactory.class)
    public static class ShadowWXAPIFactory {
        /**
         * Static because the factory method is static; it holds the last request across tests, so
         * tests that read it reset it first.
         */
        static BaseReq sent;

        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId) {
            // A dynamic proxy stands in for every IWXAPI method and records the argument of
            // sendReq.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
                if (m.getName().equals("sendReq")) {
                    sent = (BaseReq) a[0];
                }
                // Primitive return types need a non-null value or the proxy call fails on
                // unboxing; boolean methods answer false, int methods 0, all others null.
                return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
            });
        }
    }

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Polls up to 1000 times at 20 ms (about 20 s), running the main looper between checks, then
     * asserts once so a timeout fails with the condition false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private BuyVipActivity open() throws InterruptedException {
        BuyVipActivity activity = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        // Packages come from the stub server; three entries means the list has loaded and been
        // bound.
        waitFor(() -> activity.comboAdapter.getData().size() == 3);
        return activity;
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logging in first matters, because a logged-out pay tap opens login instead of the popup.
     */
    private BuyVipActivity payAs(int channel) throws InterruptedException {
        server.loginLocal("vip_user");
        BuyVipActivity activity = open();
        click(activity.llContainerPay);
        click(activity.payPopup.findViewById(channel));
        return activity;
    }

    @Test
    public void opensWithPackagesHistoryAndBuyHintThatStaysClosed() throws Exception {
        // Turning this flag on makes the buy hint show when the page opens.
        SPCommonUtil.set("is_show_buy_page_hit", 1);
        BuyVipActivity activity = open();
        assertEquals("游客模式", activity.tvNickname.getText().toString());
        // The first package is selected by default, and the submit price shows it as "（ ¥98 ）".
        assertTrue(activity.goodsPriceList.get(0).isSelec());
        assertEquals("（ ¥98 ）", activity.tvSubmitPrice.getText().toString());
        // The purchase-history marquee fills from the server, so its two children are waited for.
        waitFor(() -> activity.marqueeView.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.llMarqueeView.getVisibility());

        assertTrue(activity.buyHitDialog.dialog.isShowing());
        click(activity.buyHitDialog.dialog.findViewById(R.id.tv_btn_agree));
        assertFalse(activity.buyHitDialog.dialog.isShowing());
        // Agreeing also clears the stored flag, so the hint stays closed next time.
        assertFalse(SimplifyUtil.isShowBugHit());
    }

    @Test
    public void tappingAPackageSelectsOnlyItAndShowsItsPrice() throws Exception {
        BuyVipActivity activity = open();
        // The RecyclerView has no item views until it is measured and laid out: 1080 px exact
        // width and up to 1920 px height here.
        activity.rvCombo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        activity.rvCombo.layout(0, 0, 1080, activity.rvCombo.getMeasuredHeight());
        click(activity.rvCombo.findViewHolderForAdapterPosition(1).itemView);
        // Selecting position 1 clears the default selection, so exactly one package stays selected
        // and the price becomes 68.
        assertEquals(1, activity.goodsPriceList.stream().filter(g -> g.isSelec()).count());
        assertTrue(activity.goodsPriceList.get(1).isSelec());
        assertEquals("（ ¥68 ）", activity.tvSubmitPrice.getText().toString());
    }

    @Test
    public void payWhenLoggedOutOpensLogin() throws Exception {
        BuyVipActivity activity = open();
        // With no stored user the pay tap opens login rather than the popup.
        click(activity.llContainerPay);
        assertEquals(AccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayAnswersUnpaidAndUserStaysNonVip() throws Exception {
        BuyVipActivity activity = payAs(R.id.ll_pay_ali);
        // The Alipay channel ends in the no-Alipay toast; onCheckOrder then asks the server about
        // the order, which is still unpaid.
        waitFor(() -> activity.getString(R.string.toast_no_alipay).equals(ShadowToast.getTextOfLatestToast()));
        activity.onCheckOrder();
        // The order check answers off the main thread; the short sleep and idle let it land before
        // the VIP state is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SimplifyUtil.checkIsGoh());
        assertEquals("未获得会员", activity.tvDate.getText().toString());
    }

    @Test
    public void wechatPayRequestKeepsSignEqualsWxPay() throws Exception {
        // Reset so a request left from an earlier test cannot satisfy the wait.
        ShadowWXAPIFactory.sent = null;
        payAs(R.id.ll_pay_wx);
        waitFor(() -> ShadowWXAPIFactory.sent != null);
        PayReq req = (PayReq) ShadowWXAPIFactory.sent;
        // The request sent to WeChat carries "Sign=WXPay" as its package value and the stub app
        // id.
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("wx_stub_appid", req.appId);
    }

    @Test
    public void h5ChannelOpensConfirmPageThatReportsUnpaid() throws Exception {
        // Listing channels 1, 2 and 6 makes the channel-6 entry available in the pay popup.
        SPCommonUtil.set("pay_channel", "1,2,6");
        BuyVipActivity activity = payAs(R.id.ll_pay_6);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5PayConfirmActivity.class.getName(), intent.getComponent().getClassName());
        // The new order number is saved in user preferences under "pay_order_sn" for the confirm
        // page.
        assertEquals(activity.orderSn, SPUserUitl.get("pay_order_sn", ""));

        H5PayConfirmActivity confirm = Robolectric.buildActivity(H5PayConfirmActivity.class, intent).setup().get();
        // The confirm page's check button asks the server and shows that the order is unpaid.
        click(confirm.findViewById(R.id.tv_h5_check));
        waitFor(() -> "订单未支付".equals(confirm.tvState.getText().toString()));
    }

    @Test
    public void testPaidUserSeesVipDateAfterUserUpdate() throws Exception {
        String uid = (String) server.loginLocal("paid_user").get("user_id");
        BuyVipActivity activity = open();
        // The server's user is marked paid after the page has loaded, so only a refresh can show
        // it.
        PaidUsers.setPaid(uid, 4102444800L);
        // Calling the order-detail callback directly triggers the user refresh that picks up the
        // paid state.
        activity.onOrderDetailLoaded(null);
        waitFor(() -> activity.tvDate.getText().toString().endsWith("到期，购买后有效期将顺延"));
        assertEquals(View.VISIBLE, activity.ivVip.getVisibility());
        // A paid user sees the VIP mark, the expiry text and a renew button.
        assertEquals("立即续费", activity.tvBtnSubmit.getText().toString());
    }

    @Test
    public void payProtocolOpensWebViewWithItsUrlAndTitle() throws Exception {
        // These three settings turn the protocol link on and give its title and URL.
        SPCommonUtil.set("is_show_pay_protocol", 1);
        SPCommonUtil.set("pay_protocol_title", "《会员服务协议》");
        SPCommonUtil.set("pay_protocol_url", server.url() + "h5/payProtocol");
        BuyVipActivity activity = open();
        click(activity.tvPayProtocol);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url() + "h5/payProtocol", intent.getStringExtra(CommonWebviewActivity.KEY_LINK));
        // The title is passed without its 《 》 brackets: "《会员服务协议》" opens with title "会员服务协议".
        assertEquals("会员服务协议", intent.getStringExtra(CommonWebviewActivity.KEY_TITLE));
    }

    @Test
    public void leavingAsNonVipShowsExperienceOfferThatNeedsLogin() throws Exception {
        BuyVipActivity activity = open();
        // A non-VIP pressing back gets the offer dialog and the page stays open.
        activity.onBackPressed();
        assertTrue(activity.fiveStarDialog.dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Taking the offer while logged out shows the login-for-VIP toast and opens login.
        click(activity.fiveStarDialog.dialog.findViewById(R.id.ll_btn_go_comment));
        assertEquals(activity.getString(R.string.toast_login_send_vip), ShadowToast.getTextOfLatestToast());
        assertEquals(AccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copyToClipboardCopiesTheOrderId() throws Exception {
        BuyVipActivity activity = open();
        // The text is placed as the first item of the primary clip.
        activity.copyToClipboard("SN123");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN123", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
