/*
 * Serves as the answer of both order/check and order/detail, filled by Gson from same-named keys.
 * A caller reads pay_status for the order named by order_sn.
 */
package cn.zld.data.http.core.bean.order;

/**
 * An order's state: pay_status 1 is paid, 0 unpaid.
 */
public class CallbackGetOrderDetailBean {

    private String order_sn;
    private String goods_id;
    private String goods_name;
    private int pay_status;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getPay_status() {
        return pay_status;
    }

}
