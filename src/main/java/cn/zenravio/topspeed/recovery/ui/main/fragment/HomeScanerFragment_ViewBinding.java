/*
 * Connects the views of a fragment's inflated layout to that fragment, and later undoes the
 * connection. The constructor looks up each resource id in the source view and stores views in the
 * fragment's fields. It also attaches a listener to twenty-five views that forwards every click to
 * the fragment's one onViewClicked method. It keeps its own reference to each of those twenty-five
 * views, so unbind can still remove their listeners after it has nulled the fragment's fields. The
 * fragment reference is shared by both methods: it is set by the constructor and cleared by
 * unbind. A second unbind therefore throws instead of running twice.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.app.general.module.mvp.marqueeview.MarqueeView;

/**
 * Holds the fragment while bindings are active, plus one reference to each click-bound view; the
 * fragment's own fields may not name a view at all, as with the zpsm, pic, v, audio and doc
 * containers.
 */
public class HomeScanerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses the null value to detect a
     * repeated call.
     */
    public HomeScanerFragment target;

    /**
     * Each of these twenty-five fields holds a view whose click listener was set in the
     * constructor; unbind reads every one of them, so none may be left unassigned.
     */
    public View viewFlContainerGqrx;
    public View viewFlContainerLs;
    public View viewLlContainerScratch;
    public View viewLlTop;
    public View viewLlContainerZpsm;
    public View viewLlContainerPicOther;
    public View viewLlContainerPicWx;
    public View viewLlContainerPicQq;
    public View viewLlContainerVOther;
    public View viewLlContainerVWx;
    public View viewLlContainerVQq;
    public View viewLlContainerAudio;
    public View viewLlContainerDoc;
    public View viewLlContainerPicOther1;
    public View viewLlContainerPicWx1;
    public View viewLlContainerPicQq1;
    public View viewLlContainerVOther1;
    public View viewLlContainerVWx1;
    public View viewLlContainerVQq1;
    public View viewLlContainerAudio1;
    public View viewLlContainerDoc1;
    public View viewFlContainerMhtp;
    public View viewFlContainerNight;
    public View viewLlContainerZpse;
    public View viewFlContainerStyle;

    /**
     * Must run on the UI thread, because it touches views and sets listeners; source is the root
     * searched for every id below, and target is captured by each listener.
     */
    @UiThread
    public HomeScanerFragment_ViewBinding(final HomeScanerFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is missing or the
        // view has the wrong type, so the layout must define every id used here.
        target.llNavigationBar = Utils.findRequiredViewAsType(source, R.id.ll_navigation_bar, "field 'llNavigationBar'", RelativeLayout.class);
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
        // For views that are both fields and click targets, the description names the field and
        // the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.fl_container_gqrx, "field 'flContainerGqrx' and method 'onViewClicked'");
        // Assigned without a cast, so the fragment's field takes the plain View type rather than a
        // specific layout class.
        target.flContainerGqrx = view;
        // Kept here as well as in the fragment because unbind nulls the fragment's fields before
        // it removes the listeners.
        viewFlContainerGqrx = view;
        // Butterknife's debouncing listener shares one enabled flag across all of its instances,
        // so a second click on any bound view is ignored until the flag is re-enabled on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view to this same method, so the fragment must
                // tell the sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_container_ls, "field 'flContainerLs' and method 'onViewClicked'");
        target.flContainerLs = view;
        viewFlContainerLs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_scratch, "field 'llContainerScratch' and method 'onViewClicked'");
        target.llContainerScratch = view;
        viewLlContainerScratch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field and ll_pic_scan use snake_case names that match their ids; the lookup
        // description uses the same names.
        target.tv_pic_scan_title = Utils.findRequiredViewAsType(source, R.id.tv_pic_scan_title, "field 'tv_pic_scan_title'", TextView.class);
        target.ll_pic_scan = Utils.findRequiredViewAsType(source, R.id.ll_pic_scan, "field 'll_pic_scan'", LinearLayout.class);
        target.llContainerCheckMode = Utils.findRequiredViewAsType(source, R.id.ll_container_check_mode, "field 'llContainerCheckMode'", LinearLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // Unlike the containers above, ll_top is first fetched as a plain View and then cast for
        // the field, so the field is typed LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
        // castView throws if the view under ll_top is not a LinearLayout; the uncast reference is
        // still the one stored for the listener.
        target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        viewLlTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineScanVideo = Utils.findRequiredViewAsType(source, R.id.line_scan_video, "field 'lineScanVideo'", ImageView.class);
        target.llScanVideo = Utils.findRequiredViewAsType(source, R.id.ll_scan_video, "field 'llScanVideo'", LinearLayout.class);
        target.lineScanOther = Utils.findRequiredViewAsType(source, R.id.line_scan_other, "field 'lineScanOther'", ImageView.class);
        target.llScanOther = Utils.findRequiredViewAsType(source, R.id.ll_scan_other, "field 'llScanOther'", LinearLayout.class);
        target.llFileFind = Utils.findRequiredViewAsType(source, R.id.ll_file_find, "field 'llFileFind'", LinearLayout.class);
        target.llFileFind1 = Utils.findRequiredViewAsType(source, R.id.ll_file_find1, "field 'llFileFind1'", LinearLayout.class);
        // The field name differs from its id (mqv_purchaseHistory); the view must be a MarqueeView
        // from the general module.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.mqv_purchaseHistory, "field 'marqueeView'", MarqueeView.class);
        target.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marqueeView, "field 'llMarqueeView'", LinearLayout.class);
        target.rlAdBanner = Utils.findRequiredViewAsType(source, R.id.rl_ad_banner, "field 'rlAdBanner'", RelativeLayout.class);
        // From here on, views are bound only for clicks: the fragment gets no field, so the
        // binding's own reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.ll_container_zpsm, "method 'onViewClicked'");
        viewLlContainerZpsm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_other, "method 'onViewClicked'");
        viewLlContainerPicOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_wx, "method 'onViewClicked'");
        viewLlContainerPicWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_qq, "method 'onViewClicked'");
        viewLlContainerPicQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_other, "method 'onViewClicked'");
        viewLlContainerVOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_wx, "method 'onViewClicked'");
        viewLlContainerVWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_qq, "method 'onViewClicked'");
        viewLlContainerVQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio, "method 'onViewClicked'");
        viewLlContainerAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_doc, "method 'onViewClicked'");
        viewLlContainerDoc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This second group repeats the ids above with a trailing 1; it is wired to the same
        // handler, so onViewClicked must cover both sets of ids.
        view = Utils.findRequiredView(source, R.id.ll_container_pic_other1, "method 'onViewClicked'");
        viewLlContainerPicOther1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_wx1, "method 'onViewClicked'");
        viewLlContainerPicWx1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_qq1, "method 'onViewClicked'");
        viewLlContainerPicQq1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_other1, "method 'onViewClicked'");
        viewLlContainerVOther1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_wx1, "method 'onViewClicked'");
        viewLlContainerVWx1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_qq1, "method 'onViewClicked'");
        viewLlContainerVQq1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio1, "method 'onViewClicked'");
        viewLlContainerAudio1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_doc1, "method 'onViewClicked'");
        viewLlContainerDoc1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four containers follow the same click-only pattern; a new clickable view
        // needs a field here, a lookup here and a clearing step in unbind.
        view = Utils.findRequiredView(source, R.id.fl_container_mhtp, "method 'onViewClicked'");
        viewFlContainerMhtp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_container_night, "method 'onViewClicked'");
        viewFlContainerNight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_zpse, "method 'onViewClicked'");
        viewLlContainerZpse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_container_style, "method 'onViewClicked'");
        viewFlContainerStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this method, or the fields and listeners cleared
     * below would stay set.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the fragment is still
        // reachable for nulling its fields.
        HomeScanerFragment target = this.target;
        // Guards against a double unbind; without it, the second call would fail later with a less
        // clear null dereference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a call made during or after this method hits the guard
        // above.
        this.target = null;

        // Nulling each view field means the fragment keeps no views after unbinding; fragment code
        // that reads these fields afterwards must expect null.
        target.llNavigationBar = null;
        target.tvNavigationBarCenter = null;
        target.tvButtonText = null;
        target.flContainerGqrx = null;
        target.flContainerLs = null;
        target.llContainerScratch = null;
        target.tv_pic_scan_title = null;
        target.ll_pic_scan = null;
        target.llContainerCheckMode = null;
        target.ivTop = null;
        target.llTop = null;
        target.lineScanVideo = null;
        target.llScanVideo = null;
        target.lineScanOther = null;
        target.llScanOther = null;
        target.llFileFind = null;
        target.llFileFind1 = null;
        target.marqueeView = null;
        target.llMarqueeView = null;
        target.rlAdBanner = null;

        // Each anonymous listener holds the final target parameter, so removing it cuts the path
        // from a view back to the fragment; the field is then dropped as well.
        viewFlContainerGqrx.setOnClickListener(null);
        viewFlContainerGqrx = null;
        viewFlContainerLs.setOnClickListener(null);
        viewFlContainerLs = null;
        viewLlContainerScratch.setOnClickListener(null);
        viewLlContainerScratch = null;
        // ll_top is cleared through the uncast reference saved in the constructor, not through the
        // fragment's LinearLayout field, which is already null here.
        viewLlTop.setOnClickListener(null);
        viewLlTop = null;
        // These views never reached a fragment field, so this is the only place their listeners
        // and references are released.
        viewLlContainerZpsm.setOnClickListener(null);
        viewLlContainerZpsm = null;
        viewLlContainerPicOther.setOnClickListener(null);
        viewLlContainerPicOther = null;
        viewLlContainerPicWx.setOnClickListener(null);
        viewLlContainerPicWx = null;
        viewLlContainerPicQq.setOnClickListener(null);
        viewLlContainerPicQq = null;
        viewLlContainerVOther.setOnClickListener(null);
        viewLlContainerVOther = null;
        viewLlContainerVWx.setOnClickListener(null);
        viewLlContainerVWx = null;
        viewLlContainerVQq.setOnClickListener(null);
        viewLlContainerVQq = null;
        viewLlContainerAudio.setOnClickListener(null);
        viewLlContainerAudio = null;
        viewLlContainerDoc.setOnClickListener(null);
        viewLlContainerDoc = null;
        // The second set of containers is released in the same order in which its members were
        // bound.
        viewLlContainerPicOther1.setOnClickListener(null);
        viewLlContainerPicOther1 = null;
        viewLlContainerPicWx1.setOnClickListener(null);
        viewLlContainerPicWx1 = null;
        viewLlContainerPicQq1.setOnClickListener(null);
        viewLlContainerPicQq1 = null;
        viewLlContainerVOther1.setOnClickListener(null);
        viewLlContainerVOther1 = null;
        viewLlContainerVWx1.setOnClickListener(null);
        viewLlContainerVWx1 = null;
        viewLlContainerVQq1.setOnClickListener(null);
        viewLlContainerVQq1 = null;
        viewLlContainerAudio1.setOnClickListener(null);
        viewLlContainerAudio1 = null;
        viewLlContainerDoc1.setOnClickListener(null);
        viewLlContainerDoc1 = null;
        // After the last pair, every listener set in the constructor has been removed and the
        // binding holds no views or fragment.
        viewFlContainerMhtp.setOnClickListener(null);
        viewFlContainerMhtp = null;
        viewFlContainerNight.setOnClickListener(null);
        viewFlContainerNight = null;
        viewLlContainerZpse.setOnClickListener(null);
        viewLlContainerZpse = null;
        viewFlContainerStyle.setOnClickListener(null);
        viewFlContainerStyle = null;
    }
}
