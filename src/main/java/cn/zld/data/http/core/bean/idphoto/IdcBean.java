package cn.zld.data.http.core.bean.idphoto;

/**
 * One ID photo: its file path and its backdrop colour.
 */
public class IdcBean {

    private String path;
    private String color;

    public String getPath() {
        return path;
    }

    public String getColor() {
        return color;
    }

}
