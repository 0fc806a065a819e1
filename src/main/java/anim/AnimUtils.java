package anim;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * View animations.
 */
public class AnimUtils {

    /**
     * Shakes the view sideways a few times, to draw the eye to it.
     */
    public static void shake(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 20, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
