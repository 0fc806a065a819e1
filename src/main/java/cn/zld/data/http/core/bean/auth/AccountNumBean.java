package cn.zld.data.http.core.bean.auth;

/**
 * One count of the user's account: a type (for example type_recover_free_num) and its number.
 */
public class AccountNumBean {

    private String type;
    private int num;

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

}
