// Stand-in for com.qmuiteam.qmui.widget.QMUIRadiusImageView (com.qmuiteam:qmui 2.0.1): qmui's resources need
// constraintlayout/material, which aapt v1 with this AndroidX set cannot build. A plain ImageView here.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {
    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
