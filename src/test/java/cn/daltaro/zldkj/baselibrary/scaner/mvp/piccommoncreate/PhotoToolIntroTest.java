/*
 * Drives PicCommonCreateActivity under Robolectric and checks where a tap on btn_submit leads.
 * Each test builds the screen from a bundle made by createBundle, taps btn_submit, drains the main
 * looper and checks the result. With no login flag stored, the tap starts AccountActivity. With
 * is_login set and unlogin_pic_dispose_num at 30, it shows the c_toast_overnum toast and starts no
 * activity.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

@RunWith(RobolectricTestRunner.class)
public class PhotoToolIntroTest {

    /**
     * Both tests share this helper. Any preference a test needs must be stored before the call,
     * because setup runs create through resume and the tap follows at once.
     */
    private PicCommonCreateActivity openAndSubmit() {
        Intent intent = new Intent().putExtras(PicCommonCreateActivity.createBundle("老照片上色", 2,
                new ArrayList<>(Arrays.asList(R.mipmap.time_ex_1, R.mipmap.time_ex_3)), "提示一", ""));
        PicCommonCreateActivity activity = Robolectric.buildActivity(PicCommonCreateActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        // Idling the main looper runs the work the click posted, so the started activity or the
        // toast is recorded before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loggedOutSubmitOpensLogin() {
        PicCommonCreateActivity activity = openAndSubmit();
        // The title shown must be the first argument passed to createBundle.
        assertEquals("老照片上色", activity.titleView.getText().toString());
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nonVipOverTheFreeCountGetsTheToast() {
        SPUserUitl.set("is_login", true);
        SPUserAccountNumUtil.set("unlogin_pic_dispose_num", 30);
        PicCommonCreateActivity activity = openAndSubmit();
        assertEquals(activity.getString(R.string.c_toast_overnum), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
