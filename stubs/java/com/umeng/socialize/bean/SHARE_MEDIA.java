/*
 * Stand-in for Umeng share's {@code com.umeng.socialize.bean.SHARE_MEDIA} (Umeng SDK not served here):
 * the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
