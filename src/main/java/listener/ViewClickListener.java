package listener;

import android.view.View;

/**
 * A click listener that drops a click coming sooner than 500 ms after the last accepted one.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
