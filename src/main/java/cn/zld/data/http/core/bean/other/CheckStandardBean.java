package cn.zld.data.http.core.bean.other;

/**
 * The server's answer to a function check (standard id): the try/VIP hints and button texts.
 */
public class CheckStandardBean {

    private int status;
    private String try_hint;
    private String vip_hint;
    private String try_btn;
    private String openvip_btn;

    public int getStatus() {
        return status;
    }

    public String getTry_hint() {
        return try_hint;
    }

    public String getVip_hint() {
        return vip_hint;
    }

    public String getTry_btn() {
        return try_btn;
    }

    public String getOpenvip_btn() {
        return openvip_btn;
    }

}
