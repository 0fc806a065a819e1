package util;

import android.widget.Toast;

import holder.ApplicationHolder;

/**
 * Short toasts over the application context. Call on the main thread.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(ApplicationHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
