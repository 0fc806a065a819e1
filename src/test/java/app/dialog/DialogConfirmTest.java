/*
 * Robolectric test checking that ConfirmDialog's chained setters, called before show, reach the
 * title, content and confirm views. It also checks that a confirm click both closes the dialog and
 * runs the listener. The listener writes into a one-element array because a lambda may only
 * capture effectively final locals.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogConfirmTest {

    @Test
    public void showsTextsSetBeforeShowAndConfirmDismissesAndCallsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] confirmed = {false};
        ConfirmDialog dialog = new ConfirmDialog(activity).setTitleText("提示").setContentText("确认删除吗？")
                .setConfirmText("删除").setListener(() -> confirmed[0] = true);
        dialog.show();
        assertEquals("提示", dialog.titleView.getText().toString());
        assertEquals("确认删除吗？", dialog.contentView.getText().toString());
        assertEquals("删除", dialog.confirmView.getText().toString());

        dialog.confirmView.performClick();
        // Draining the main looper lets anything the click posted, such as the dismissal, finish
        // before isShowing and the flag are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(confirmed[0]);
    }
}
