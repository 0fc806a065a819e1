package cn.zld.data.http.core.bean.order;

/**
 * A new order: its number, the pay string or page url, and the pay app id.
 */
public class MakeOrderBean {

    private String order_sn;
    private String url;
    private String appid;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUrl() {
        return url;
    }

    public String getAppid() {
        return appid;
    }

}
