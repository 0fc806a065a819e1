package util;

/**
 * File name helpers.
 */
public class FileUtils {

    /**
     * The extension after the last dot of the file name, in lower case; "" when there is none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** The currency sign shown before prices. */
    public static String getCurrencySymbol() {
        return "¥";
    }
}
