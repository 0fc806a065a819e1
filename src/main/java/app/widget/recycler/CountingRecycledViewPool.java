/*
 * Wraps a RecycledViewPool: holders are stored in a delegate pool while this class counts how many
 * of each view type it has placed there and caps each type at 5 by default. Holders that would
 * exceed the cap, and holders drained by clear or setMaxRecycledViews, go through closeViewHolder
 * instead of being kept. The counts stay accurate only while all access goes through this wrapper
 * rather than the delegate directly.
 */
package app.widget.recycler;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Closeable;

public final class CountingRecycledViewPool extends RecyclerView.RecycledViewPool {
    public static final String TAG = "InnerRecycledViewPool";

    /**
     * Number of holders currently in the delegate for each type, as tracked by put and get.
     */
    public SparseIntArray cachedCountByType = new SparseIntArray();
    /**
     * Per-type caps; a missing key means the type has not been seen yet.
     */
    public SparseIntArray maxCountByType = new SparseIntArray();

    public static final int DEFAULT_MAX_SCRAP = 5;

    public RecyclerView.RecycledViewPool delegate;

    public CountingRecycledViewPool() {
        this(new RecyclerView.RecycledViewPool());
    }

    public CountingRecycledViewPool(RecyclerView.RecycledViewPool delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clear() {
        // Drains every counted type and closes each holder before the counts are reset and
        // super.clear() runs.
        int n = cachedCountByType.size();
        for (int i = 0; i < n; i++) {
            int type = cachedCountByType.keyAt(i);
            RecyclerView.ViewHolder viewHolder = delegate.getRecycledView(type);
            while (viewHolder != null) {
                closeViewHolder(viewHolder);
                viewHolder = delegate.getRecycledView(type);
            }
        }
        cachedCountByType.clear();
        super.clear();
    }


    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        final RecyclerView.ViewHolder viewHolder = delegate.getRecycledView(viewType);
        if (viewHolder != null) {
            // The count is decremented only if it is positive, so holders that reached the
            // delegate by other means cannot drive it below zero.
            int scrapHeapSize = cachedCountByType.indexOfKey(viewType) >= 0 ?
                    cachedCountByType.get(viewType) : 0;
            if (scrapHeapSize > 0) {
                cachedCountByType.put(viewType, scrapHeapSize - 1);
            }
        }
        return viewHolder;
    }


    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        int viewType = scrap.getItemViewType();

        // The first holder of a type sets that type's cap to 5 through setMaxRecycledViews, which also
        // resets its count to 0.
        if (maxCountByType.indexOfKey(viewType) < 0) {
            maxCountByType.put(viewType, DEFAULT_MAX_SCRAP);
            setMaxRecycledViews(viewType, DEFAULT_MAX_SCRAP);
        }

        int scrapHeapSize = cachedCountByType.indexOfKey(viewType) >= 0 ?
                cachedCountByType.get(viewType) : 0;
        // With the default cap, a type already holding 5 rejects the sixth holder and closes it;
        // at 4 it accepts the holder and the count becomes 5.
        if (maxCountByType.get(viewType) > scrapHeapSize) {
            delegate.putRecycledView(scrap);
            cachedCountByType.put(viewType, scrapHeapSize + 1);
        } else {
            closeViewHolder(scrap);
        }
    }


    @Override
    public void setMaxRecycledViews(int viewType, int max) {
        // Existing holders of the type are closed rather than kept, so changing a cap empties that
        // type and its count restarts at 0.
        RecyclerView.ViewHolder viewHolder = delegate.getRecycledView(viewType);
        while (viewHolder != null) {
            closeViewHolder(viewHolder);
            viewHolder = delegate.getRecycledView(viewType);
        }
        maxCountByType.put(viewType, max);
        cachedCountByType.put(viewType, 0);
        delegate.setMaxRecycledViews(viewType, max);
    }


    /**
     * Sums the tracked counts over all types; for example, 2 of one type and 3 of another give 5.
     */
    public int getCachedViewCount() {
        int totalCount = 0;
        int n = cachedCountByType.size();
        for (int i = 0; i < n; i++) {
            totalCount += cachedCountByType.valueAt(i);
        }
        return totalCount;
    }

    /**
     * Closes the item view and the holder itself when either implements Closeable; exceptions are
     * caught so a drain loop carries on with the next holder.
     */
    public final void closeViewHolder(RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        if (itemView instanceof Closeable) {
            try {
                ((Closeable) itemView).close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        if (viewHolder instanceof Closeable) {
            try {
                ((Closeable) viewHolder).close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }
}
