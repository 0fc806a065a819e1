/*
 * Follows PicResultActivity through one ActivityController. After setup, the presenter's view
 * field refers to the activity itself. A back tap then leaves the activity finishing, and destroy
 * sets the presenter's view back to null.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A screen on BaseActivity opens with its views and presenter, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class BasePicResultActivityTest {

    @Test
    public void opensBoundAndBackFinishes() {
        // The controller is kept, not just the activity, because the test needs it to call destroy
        // at the end.
        ActivityController<PicResultActivity> controller = Robolectric.buildActivity(PicResultActivity.class).setup();
        PicResultActivity activity = controller.get();
        assertEquals("提示", activity.titleView.getText().toString());
        assertSame(activity, activity.mPresenter.view);

        activity.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        controller.destroy();
        // If the presenter still held the activity after destroy, this assertion would fail.
        assertNull(activity.mPresenter.view);
    }
}
