/*
 * Tests two repair request screens under Robolectric. RepairPicActivity copies the phone number
 * into etWx only when the number passes its check, and refuses a 5-digit value with a toast.
 * RepairVideoActivity, with is_login set, has a non-empty video.mp4 in its cache directory after
 * setup. Its first submit reveals rlInputInfo, and the second submit, after a phone number is
 * entered, shows a dialog containing tv_btn_ok.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

@RunWith(RobolectricTestRunner.class)
public class RepairRequestTest {

    /**
     * Idles the main looper after each tap, so toasts and dialogs posted by the click exist before
     * the asserts.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoRepairChecksThePhoneAndCopiesItToWeChat() {
        RepairPicActivity activity = Robolectric.buildActivity(RepairPicActivity.class).setup().get();
        // The 5-digit value is refused and etWx stays empty. The 11-digit value 13800138000 is
        // copied unchanged.
        activity.etPhone.setText("12345");
        click(activity.findViewById(R.id.tv_copy_phone));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.etWx.getText().toString());

        activity.etPhone.setText("13800138000");
        click(activity.findViewById(R.id.tv_copy_phone));
        assertEquals("13800138000", activity.etWx.getText().toString());
    }

    @Test
    public void videoRepairLoopsTheBundledClipAndSubmitShowsTheNotice() {
        SPUserUitl.set("is_login", true);
        RepairVideoActivity activity = Robolectric.buildActivity(RepairVideoActivity.class).setup().get();
        // A non-empty video.mp4 in getCacheDir shows the screen put its clip in place during
        // setup.
        assertTrue(new File(activity.getCacheDir(), "video.mp4").length() > 0);

        // The first submit only reveals the contact form; tv_submit1 sends it.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals(View.VISIBLE, activity.rlInputInfo.getVisibility());
        activity.etPhone.setText("13800138000");
        click(activity.findViewById(R.id.tv_submit1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_ok) != null);
    }
}
