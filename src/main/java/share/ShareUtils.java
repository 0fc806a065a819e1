package share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import tools.FileTypeUtils;
import util.FileUtils;

/**
 * Shares to WeChat, Moments, QQ and Qzone through the Umeng share API, and toasts its outcome.
 */
public class ShareUtils {

    /**
     * Shares a file: a picture as an image, anything else as a file.
     */
    public static void shareToPlatform(Activity activity, SHARE_MEDIA media, File file) {
        ShareAction action = new ShareAction(activity).setPlatform(media);
        if (FileTypeUtils.isImage(FileUtils.getExtension(file.getPath()))) {
            action.withMedia(new UMImage(activity, file));
        } else {
            action.withFile(file);
        }
        action.setCallback(listener(activity)).share();
    }

    /**
     * Shares a web link with its title, description and an icon as the thumbnail.
     */
    public static void shareWeb(Activity activity, int iconRes, String title, String desc, String url, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(activity, iconRes));
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(listener(activity)).share();
    }

    public static UMShareListener listener(final Activity activity) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
