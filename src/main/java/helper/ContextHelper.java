package helper;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds a presenter's screen context weakly, so the presenter does not keep a closed screen alive.
 */
public class ContextHelper {

    private final WeakReference<Context> contextRef;

    public ContextHelper(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public Context getContext() {
        return contextRef.get();
    }
}
