package cn.zld.data.http.core.bean.other.scaner;

/**
 * A card scan result.
 */
public class CardScanBean {

    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

}
