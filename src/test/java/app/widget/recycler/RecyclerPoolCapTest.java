/*
 * Checks that CountingRecycledViewPool caches at most five holders per view type. Of six holders
 * put in, five stay cached and untouched, and only the sixth, which did not fit, is closed through
 * Closeable. Taking one holder back out returns one of the six and lowers the count to four.
 */
package app.widget.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerPoolCapTest {

    /**
     * Holder marks itself closed so the test can see which holders the pool discarded. None sets a
     * view type, so all six share one.
     */
    static class Holder extends RecyclerView.ViewHolder implements Closeable {
        boolean closed;

        Holder() {
            super(new View(RuntimeEnvironment.getApplication()));
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void keepsFiveHoldersOfATypeAndClosesTheExtraOne() {
        CountingRecycledViewPool pool = new CountingRecycledViewPool();
        List<Holder> holders = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Holder holder = new Holder();
            holders.add(holder);
            pool.putRecycledView(holder);
        }
        assertEquals(5, pool.getCachedViewCount());
        for (int i = 0; i < 5; i++) {
            assertFalse(holders.get(i).closed);
        }
        assertTrue(holders.get(5).closed);
        assertTrue(holders.contains(pool.getRecycledView(holders.get(0).getItemViewType())));
        assertEquals(4, pool.getCachedViewCount());
    }
}
