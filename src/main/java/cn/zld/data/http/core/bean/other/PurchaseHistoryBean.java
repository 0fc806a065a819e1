/*
 * Holds one order/purchaseHistory record as Gson parses it: a buyer nickname, a goods name and a
 * creation time kept as the server's string.
 */
package cn.zld.data.http.core.bean.other;

/**
 * One record of the purchase-history ticker.
 */
public class PurchaseHistoryBean {

    private String nickname;
    private String goods_name;
    private String create_time;

    public String getNickname() {
        return nickname;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCreate_time() {
        return create_time;
    }

}
