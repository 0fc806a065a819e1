/*
 * A Robolectric test for the feedback screen with a logged-in stub user. An empty submit is
 * refused with a toast; a filled-in submit is sent, appears as the list's only entry, and clears
 * both input fields.
 */
package cn.zenravio.topspeed.recovery.ui.my.activity;

import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.await;
import static cn.zenravio.topspeed.recovery.ui.ScreenTaps.click;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFeedBackTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void emptyDetailToastsAndSentFeedbackAppearsInList() throws Exception {
        StubServer server = StubServer.start();
        server.loginLocal("demo");
        MyFeedBackActivity activity = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        // Submitting with an empty detail only toasts; nothing is sent.
        click(activity, R.id.btn_submit);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        activity.edDetail.setText("照片恢复不了");
        activity.edRelation.setText("13800000000");
        Thread.sleep(510); // the button drops taps closer than 500 ms
        click(activity, R.id.btn_submit);
        // The list reloads from the server after sending, so the wait is for it to hold the single
        // new entry.
        await(() -> activity.feedBackListAdapter.getData().size() == 1);
        assertEquals("照片恢复不了", activity.feedBackListAdapter.getData().get(0).getDetail());
        // Both inputs are emptied after a successful send.
        assertEquals("", activity.edDetail.getText().toString());
        assertEquals("", activity.edRelation.getText().toString());
    }
}
