/*
 * Butter Knife binding for the welcome screen: the constructor finds the ad container, logo and
 * name views and stores them in the activity's fields, and unbind clears them again.
 */
package cn.zenravio.topspeed.recovery.ui.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

public class WelYzmActivity_ViewBinding implements Unbinder {
    public WelYzmActivity target;

    @UiThread
    public WelYzmActivity_ViewBinding(WelYzmActivity target) {
        // The search starts from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelYzmActivity_ViewBinding(WelYzmActivity target, View source) {
        this.target = target;

        // Each lookup fails, with the quoted field name in its message, when the id is missing or
        // the view has another type.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelYzmActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adContainer = null;
        target.ivLogo = null;
        target.tvName = null;
    }
}
