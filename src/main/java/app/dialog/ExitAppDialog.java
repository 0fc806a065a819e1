/*
 * An exit-confirmation dialog fragment whose dialog_exit_app layout has cancel and confirm buttons
 * and a container that can host an ad view from the caller. The ad view held when initView runs is
 * moved into the container, and at its first pre-draw it is limited to 310 dp wide and 420 dp
 * tall. setAdView swaps the view in at once without that limit, and clearAd empties the container.
 * The container stays hidden whenever there is no ad view or any of the three SimplifyUtil checks
 * returns true.
 */
package app.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import base.BaseDialogFragment;
import cn.zld.data.http.core.utils.SimplifyUtil;

public class ExitAppDialog extends BaseDialogFragment {

    public ExitCallback callback;
    public View adView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_app;
    }

    public LinearLayout adContainer;

    @Override
    public void initView(View view) {
        adContainer = view.findViewById(R.id.ll_channel_ad);
        // Hidden by default; only the ad branches below make it visible.
        adContainer.setVisibility(View.GONE);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before onConfirm. Cancel only calls the callback.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });


        // This branch is empty on purpose: with no ad view, no container, or any SimplifyUtil
        // check true, the container stays GONE.
        if (null == adView || null == adContainer || SimplifyUtil.checkMode() || SimplifyUtil.checkIsGoh() || SimplifyUtil.isCloseAd()) {
        } else {
            // The listener removes itself on its first call, so the sizing runs at most once. If
            // adView has no height at that first pre-draw, it is never resized. Returning true
            // lets that frame draw.
            adView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // 移除布局变化的事件监听器
                    adView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // 在布局变化后进行操作
                    if (adView.getHeight() > 0 && getContext() != null) {
                        LinearLayout.LayoutParams params;
                        // An ad taller than 420 dp is limited to 310 x 420 dp; a shorter one keeps
                        // width 310 dp and wraps its height. Example: at density 2.0 a view 1000
                        // px tall is 500 dp, so it becomes 620 x 840 px.
                        if (convertPxToDp(getContext(), adView.getHeight()) > 420) {
                            params = new LinearLayout.LayoutParams(dpToPx(getContext(), 310), dpToPx(getContext(), 420));
                        } else {
                            params = new LinearLayout.LayoutParams(dpToPx(getContext(), 310), ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        params.topMargin = dpToPx(getContext(), 10);
                        adView.setLayoutParams(params);
                    }
                    return true;
                }
            });
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            // A view can have only one parent, and addView throws if the child already has one, so
            // the view is first detached from any earlier container.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adContainer.addView(adView);
        }

    }

    // dp 转换为 px
    public int dpToPx(Context context, float dp) {
        // This rounds half up to whole pixels: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public boolean hasNoAdView() {
        return adView == null;
    }

    /**
     * This is the inverse of dpToPx with the same half-up rounding: 1155 px at density 2.75 gives
     * 420 + 0.5, cut to 420 dp.
     */
    public final int convertPxToDp(Context context, float px) {
        // 获取屏幕的像素密度
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float scaleFactor = displayMetrics.density;

        // 将宽度从像素转换为 dp
        return (int) (px / scaleFactor + 0.5f);
    }

    public interface ExitCallback {
        void onConfirm();

        void cancel();
    }

    public void setCallback(ExitCallback callback) {
        this.callback = callback;
    }

    //退出提示弹窗，直接设置回调和广告布局
    public void setCallbackAndAdView(ExitCallback callback, View adView) {
        // This only stores the view. It reaches the container when initView runs, unlike
        // setAdView, which attaches the view at once.
        this.adView = adView;
        this.callback = callback;

    }

    /**
     * It does nothing until initView has set the container, and in that case adView is kept.
     */
    public void clearAd() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();
            adView = null;
        }
    }

    /**
     * The field is updated even on an early return, so a later initView still sees the new view.
     * This path skips the pre-draw size limit that initView applies.
     */
    public void setAdView(View newAdView) {
        this.adView = newAdView;
        if ((newAdView == null) || adContainer == null || SimplifyUtil.checkMode() || SimplifyUtil.checkIsGoh() || SimplifyUtil.isCloseAd()) {
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        adContainer.addView(adView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(@NonNull @org.jetbrains.annotations.NotNull FragmentManager manager, @Nullable @org.jetbrains.annotations.Nullable String tag) {
        super.show(manager, tag);
    }

    // 定义一个接口用于广告点击事件的回调
    public interface AdActionListener {
        void onAdClose();

        void onAdClick();
    }

}
