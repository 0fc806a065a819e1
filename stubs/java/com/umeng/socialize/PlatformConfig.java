/*
 * Stand-in for Umeng share's {@code com.umeng.socialize.PlatformConfig} (Umeng SDK not served here):
 * the per-platform app ids; a platform nobody configured has an empty app id.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, Platform> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static class Platform {
        private final String appId;

        Platform(String appId) {
            this.appId = appId;
        }

        public String getAppid() {
            return appId;
        }
    }

    public static void setWeixin(String appId, String appSecret) {
        configs.put(SHARE_MEDIA.WEIXIN, new Platform(appId));
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new Platform(appId));
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put(SHARE_MEDIA.QQ, new Platform(appId));
        configs.put(SHARE_MEDIA.QZONE, new Platform(appId));
    }

    public static Platform getPlatform(SHARE_MEDIA media) {
        Platform platform = configs.get(media);
        return platform != null ? platform : new Platform("");
    }
}
