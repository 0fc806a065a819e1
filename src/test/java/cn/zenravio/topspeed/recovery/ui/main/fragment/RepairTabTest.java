/*
 * A Robolectric test showing that the repair tab's photo and video cards each open their own
 * repair screen, with the fragment hosted alone in a plain AppCompatActivity.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.main.activity.RepairPicActivity;
import cn.zenravio.topspeed.recovery.ui.main.activity.RepairVideoActivity;

@RunWith(RobolectricTestRunner.class)
public class RepairTabTest {

    @Test
    public void cardsOpenPhotoAndVideoRepair() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment's views are added under the host's content view, so host.findViewById
        // reaches the cards.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RepairFragment.newInstance()).commitNow();

        host.findViewById(R.id.ll_container_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the queue, so the video check sees only
        // what the second tap started.
        assertEquals(RepairPicActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.ll_container_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RepairVideoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
