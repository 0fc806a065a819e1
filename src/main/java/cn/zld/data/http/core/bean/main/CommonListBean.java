package cn.zld.data.http.core.bean.main;

/**
 * One entry of the server's common list: a config switch or text under its key.
 */
public class CommonListBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
