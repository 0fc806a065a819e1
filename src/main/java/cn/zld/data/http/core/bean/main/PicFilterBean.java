package cn.zld.data.http.core.bean.main;

/**
 * A picture filter of the editor.
 */
public class PicFilterBean {

    private int filter_type;
    private String name;

    public int getFilter_type() {
        return filter_type;
    }

    public String getName() {
        return name;
    }

}
