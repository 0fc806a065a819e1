/*
 * Launches WelYzmActivity with native graphics, after setting DataManager's base URL to a
 * StubServer's address, and reports what the user would see. It walks the visible view tree of the
 * window, and of the latest dialog if one is showing, printing each non-empty TextView text. It
 * then renders each of those roots into a PNG under target/. The finally block stops the server
 * even when launching or saving throws.
 */
package cn.zenravio.topspeed.recovery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.zenravio.topspeed.recovery.ui.other.WelYzmActivity;
import cn.zld.data.http.core.http.DataManager;
import cn.zld.data.http.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Pstart): starts the backend stand-in, launches the launcher activity,
 * prints the texts of the screen and of any showing dialog, and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The base URL is set before the activity is built, so requests made during launch go to
        // the local server.
        DataManager.setBaseUrl(StubServer.start().url());
        try {
            Activity activity = Robolectric.buildActivity(WelYzmActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== screen: " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View shot = root;
            // getLatestDialog can return a dialog that was dismissed, so one is reported only
            // while isShowing is true.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                printTexts(dialog.getWindow().getDecorView());
            }
            save(shot, new File("target/start-screen.png"));
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), new File("target/start-dialog.png"));
            }
        } finally {
            StubServer.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so text inside GONE
        // or INVISIBLE containers is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited depth-first in index order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // A view not laid out reports 0. Each zero dimension falls back on its own, so a 0x500
        // view gives a 1080x500 bitmap.
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs creates target/ when it is missing; its result is ignored, so an existing
        // directory is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
