/*
 * Stand-in for Umeng share's {@code com.umeng.socialize.media.UMWeb} (Umeng SDK not served here):
 * a web link to share; of its title, description and thumbnail only the title is kept.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private String title;

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
