package cn.zld.data.http.core.bean.other;

/**
 * Soft-update status: 3/4/5 ask for an update (4 and 5 force it), remark is the text shown.
 */
public class SoftUpdateBean {

    private int status;
    private String remark;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

}
