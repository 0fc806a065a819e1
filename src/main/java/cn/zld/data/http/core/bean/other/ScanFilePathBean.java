package cn.zld.data.http.core.bean.other;

/**
 * The scan config: the folders the recovery scan looks in.
 */
public class ScanFilePathBean {

    private java.util.List<String> path_list;

    public java.util.List<String> getPath_list() {
        return path_list;
    }

}
