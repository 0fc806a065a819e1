/*
 * Keeps four fixed extension lists, each with a check that lower-cases its argument before the
 * lookup, so "JPG" counts as an image. A null extension belongs to none of them, and no extension
 * appears in two lists.
 */
package tools;

import java.util.Arrays;
import java.util.List;

/**
 * Tells file kinds apart by their extension (lower case, without the dot, as
 * util.FileUtils.getExtension gives it).
 */
public class FileTypeUtils {
    /**
     * Arrays.asList gives a fixed-size list: add and remove throw UnsupportedOperationException.
     */
    public static final List<String> IMAGE = Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    public static final List<String> VIDEO = Arrays.asList(
            "mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "m4v", "webm");
    public static final List<String> AUDIO = Arrays.asList(
            "mp3", "wav", "aac", "amr", "m4a", "flac", "ogg", "wma", "silk", "slk");
    public static final List<String> DOCUMENT = Arrays.asList(
            "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps", "et", "dps", "csv", "rtf");

    public static boolean isImage(String ext) {
        // For example "PNG" becomes "png" and is found; "" and null give false.
        return ext != null && IMAGE.contains(ext.toLowerCase());
    }

    public static boolean isVideo(String ext) {
        return ext != null && VIDEO.contains(ext.toLowerCase());
    }

    public static boolean isAudio(String ext) {
        return ext != null && AUDIO.contains(ext.toLowerCase());
    }

    public static boolean isDocument(String ext) {
        return ext != null && DOCUMENT.contains(ext.toLowerCase());
    }
}
