/*
 * Checks the question form of ArtificialDataCheckoutYzmActivity. A partly answered form gives a
 * toast. A full set of answers shows the result dialog, whose text must equal
 * ArtificialDataCheckDialog.resultText(2). The dialog's right button then starts
 * CommonWebviewActivity. A second test only checks that Ask2Activity and Ansewer5Activity build.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zld.inlandlib.ui.CommonWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.answerxxx.Ansewer5Activity;
import cn.zenravio.topspeed.recovery.ui.askxxx.Ask2Activity;

@RunWith(RobolectricTestRunner.class)
public class ArtificialCheckoutTest {

    /**
     * Each tap costs a little over half a second of wall time. The looper is idled after the tap
     * so the toast or dialog exists before the asserts.
     */
    private void click(ArtificialDataCheckoutYzmActivity activity, int id) throws InterruptedException {
        Thread.sleep(510); // the screen drops taps closer than 500 ms
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unansweredQuestionToastsAndYesWithOptionThreeGivesTypeTwo() throws Exception {
        ArtificialDataCheckoutYzmActivity activity =
                Robolectric.buildActivity(ArtificialDataCheckoutYzmActivity.class).setup().get();
        // With only question 1 answered, the check is refused with a toast.
        activity.rb1Yes.setChecked(true);
        click(activity, R.id.btn_checkout);
        assertEquals("请填写完问题2再开始检测", ShadowToast.getTextOfLatestToast());

        activity.rb2No.setChecked(true);
        // rb2No, rb33 and rb43 complete the answers, and resultText(2) is the text expected for
        // this combination.
        activity.rb33.setChecked(true);
        activity.rb43.setChecked(true);
        click(activity, R.id.btn_checkout);
        TextView result = activity.dialog.contentView;
        // The expected text comes from resultText(2), not a literal, so the test follows the
        // dialog's own mapping.
        assertEquals(widget.ArtificialDataCheckDialog.resultText(2), result.getText().toString());

        activity.dialog.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommonWebviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askAndAnswerScreensOpenWithTheirLayouts() {
        // android.R.id.content is present in any window with a decor view, so these checks mainly
        // show that setup ran without throwing.
        assertNotNull(Robolectric.buildActivity(Ask2Activity.class).setup().get().findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(Ansewer5Activity.class).setup().get().findViewById(android.R.id.content));
    }
}
