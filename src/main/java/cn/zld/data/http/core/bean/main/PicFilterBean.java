package cn.zld.data.http.core.bean.main;

/**
 * A picture filter of the editor.
 */
public class PicFilterBean {

    private String name;

    public String getName() {
        return name;
    }

}
