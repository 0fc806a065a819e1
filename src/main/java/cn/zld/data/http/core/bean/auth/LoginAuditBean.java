package cn.zld.data.http.core.bean.auth;

/**
 * The answer of the account/key login check: the account it accepted.
 */
public class LoginAuditBean {

    private String account;

    public String getAccount() {
        return account;
    }

}
