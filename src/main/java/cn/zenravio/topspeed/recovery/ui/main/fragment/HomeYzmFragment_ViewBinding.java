/*
 * Connects a HomeYzmFragment's layout to the fragment using ButterKnife. The constructor looks up
 * eighteen views by resource id under the given root view. It stores the fl_container_rg view on
 * the fragment as a FrameLayout, and gives each of the eighteen views a click listener that passes
 * the click to the fragment's onViewClicked. The views are also kept in fields of this object so
 * that unbind can later remove every listener and drop every reference. The binding is meant to be
 * created once and unbound once; a second unbind call throws IllegalStateException because the
 * target has already been cleared.
 */
package cn.zenravio.topspeed.recovery.ui.main.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenravio.topspeed.recovery.R;

/**
 * Holds the fragment and every view that has a listener, so that unbind can undo exactly what the
 * constructor set up.
 */
public class HomeYzmFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    public HomeYzmFragment target;

    /**
     * Each of these fields keeps a view only so unbind can remove its listener. Of these views,
     * only fl_container_rg is also assigned to a field of the fragment.
     */
    public View flContainerRgView;
    public View flContainerPicRecView;
    public View llContainerPicAlbumView;
    public View llContainerPicWxView;
    public View llContainerPicQqView;
    public View llContainerPicOtherView;

    public View llContainerVAlbumView;
    public View llContainerVWxView;
    public View llContainerVQqView;
    public View llContainerVOtherView;

    public View llContainerAudioRecView;
    public View llContainerAudioWxView;
    public View llContainerAudioQqView;
    public View llContainerAudioOtherView;

    public View llContainerFileWxView;
    public View llContainerFileQqView;
    public View llContainerFileOtherView;
    public View lottieView;

    /**
     * Must run on the UI thread, because it touches views and attaches listeners. The same
     * onViewClicked handles all eighteen views, so the fragment has to tell them apart by the
     * clicked view's id.
     */
    @UiThread
    public HomeYzmFragment_ViewBinding(final HomeYzmFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the field and method for the error message. A layout that lacks any of these ids
        // therefore fails here, not later on click.
        view = Utils.findRequiredView(source, R.id.fl_container_rg, "field 'flContainerRg' and method 'onViewClicked'");
        // castView checks that the found view really is a FrameLayout before it is stored on the
        // fragment, and throws otherwise.
        target.flContainerRg = Utils.castView(view, R.id.fl_container_rg, "field 'flContainerRg'", FrameLayout.class);
        flContainerRgView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick. The
        // anonymous listener captures the final target, so each view holds the fragment until
        // unbind clears its listener.
        flContainerRgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views get only a click handler and no field on the fragment, so they
        // are kept only in this object's own fields.
        view = Utils.findRequiredView(source, R.id.fl_container_pic_rec, "method 'onViewClicked'");
        flContainerPicRecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_album, "method 'onViewClicked'");
        llContainerPicAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_wx, "method 'onViewClicked'");
        llContainerPicWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_qq, "method 'onViewClicked'");
        llContainerPicQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_other, "method 'onViewClicked'");
        llContainerPicOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id is spelled ll_container_v_ablum, and that spelling must match the layout resource
        // even though the field is named ...Album.
        view = Utils.findRequiredView(source, R.id.ll_container_v_ablum, "method 'onViewClicked'");
        llContainerVAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_wx, "method 'onViewClicked'");
        llContainerVWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_qq, "method 'onViewClicked'");
        llContainerVQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_other, "method 'onViewClicked'");
        llContainerVOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio_rec, "method 'onViewClicked'");
        llContainerAudioRecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio_wx, "method 'onViewClicked'");
        llContainerAudioWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio_qq, "method 'onViewClicked'");
        llContainerAudioQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio_other, "method 'onViewClicked'");
        llContainerAudioOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_file_wx, "method 'onViewClicked'");
        llContainerFileWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_file_qq, "method 'onViewClicked'");
        llContainerFileQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_file_other, "method 'onViewClicked'");
        llContainerFileOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lottie view is bound the same way and, like the others, forwards its clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.lottie, "method 'onViewClicked'");
        lottieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so it can still be used after the field is
        // cleared below.
        HomeYzmFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views are touched, so any later call to unbind hits the
        // exception above.
        this.target = null;

        // Drops the fragment's reference to the bound FrameLayout, so the fragment no longer
        // points at views that are being torn down.
        target.flContainerRg = null;

        // Removing each listener breaks the link from the view to the listener, and so to the
        // captured fragment. Nulling the field then drops this object's own reference to the view.
        flContainerRgView.setOnClickListener(null);
        flContainerRgView = null;
        flContainerPicRecView.setOnClickListener(null);
        flContainerPicRecView = null;
        llContainerPicAlbumView.setOnClickListener(null);
        llContainerPicAlbumView = null;
        llContainerPicWxView.setOnClickListener(null);
        llContainerPicWxView = null;
        llContainerPicQqView.setOnClickListener(null);
        llContainerPicQqView = null;
        llContainerPicOtherView.setOnClickListener(null);
        llContainerPicOtherView = null;
        llContainerVAlbumView.setOnClickListener(null);
        llContainerVAlbumView = null;
        llContainerVWxView.setOnClickListener(null);
        llContainerVWxView = null;
        llContainerVQqView.setOnClickListener(null);
        llContainerVQqView = null;
        llContainerVOtherView.setOnClickListener(null);
        llContainerVOtherView = null;
        llContainerAudioRecView.setOnClickListener(null);
        llContainerAudioRecView = null;
        llContainerAudioWxView.setOnClickListener(null);
        llContainerAudioWxView = null;
        llContainerAudioQqView.setOnClickListener(null);
        llContainerAudioQqView = null;
        llContainerAudioOtherView.setOnClickListener(null);
        llContainerAudioOtherView = null;
        llContainerFileWxView.setOnClickListener(null);
        llContainerFileWxView = null;
        llContainerFileQqView.setOnClickListener(null);
        llContainerFileQqView = null;
        llContainerFileOtherView.setOnClickListener(null);
        llContainerFileOtherView = null;
        lottieView.setOnClickListener(null);
        lottieView = null;
    }
}
