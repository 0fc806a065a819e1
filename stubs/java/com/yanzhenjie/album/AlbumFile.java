/*
 * Stand-in for com.yanzhenjie:album 2.1.3 (AlbumFile): one picked file.
 */
package com.yanzhenjie.album;

public class AlbumFile {

    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
