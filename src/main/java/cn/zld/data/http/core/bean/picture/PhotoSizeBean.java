/*
 * Describes one ID-photo size as Gson parses it. code_id is the numeric key, and the print, pixel
 * and file sizes and the resolution are display strings that nothing here parses.
 */
package cn.zld.data.http.core.bean.picture;

/**
 * An ID-photo size.
 */
public class PhotoSizeBean {

    private int code_id;
    private String title;
    private String print_size;
    private String pixel_size;
    private String file_size;
    private String resolution;

    public int getCode_id() {
        return code_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrint_size() {
        return print_size;
    }

    public String getPixel_size() {
        return pixel_size;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getResolution() {
        return resolution;
    }

}
