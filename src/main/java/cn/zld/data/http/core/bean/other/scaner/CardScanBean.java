package cn.zld.data.http.core.bean.other.scaner;

/**
 * A card scan result.
 */
public class CardScanBean {

    private String name;

    public String getName() {
        return name;
    }

}
