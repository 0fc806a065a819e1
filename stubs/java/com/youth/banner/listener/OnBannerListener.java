/*
 * Stand-in for the Banner 1.4 library's {@code com.youth.banner.listener.OnBannerListener}
 * (com.youth.banner:banner 1.4.x is not served here): the tapped picture's position.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
