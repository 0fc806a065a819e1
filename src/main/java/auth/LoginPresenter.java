/*
 * The presenter has two server calls. The key check only passes the returned account on to the
 * view's loginWithAccount. The user-info login stores the returned user, starts loading that
 * user's account counts, then clears the authorizations and reports success.
 */
package auth;

import java.util.List;

import app.mvp.BasePresenter;

import cn.zld.data.http.core.bean.auth.AccountNumBean;
import cn.zld.data.http.core.bean.auth.LoginAuditBean;
import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.utils.BaseObserver;
import cn.zld.data.http.core.utils.RxUtils;
import cn.zld.data.http.core.utils.sp.SPUserAccountNumUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;

/**
 * Logs in on the server: the dialog's account/key pair is checked first (loginAuditModel), then
 * every route signs in with loginWithUserInfo, whose answer is stored as the local user.
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    /**
     * No loading dialog is shown for this check, and on success only the account the server
     * returns reaches the view.
     */
    public void loginAuditModel(String userName, String key) {
        addDisposable(dataManager.loginAuditModel(userName, key)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<LoginAuditBean>(view) {
                    @Override
                    public void onNext(LoginAuditBean bean) {
                        // Hands the account on; the view decides how the login continues.
                        LoginPresenter.this.view.loginWithAccount(bean.getAccount());
                    }
                }));
    }

    /**
     * All nine fields go to the server unchanged; the loading dialog shown here is dismissed in
     * onNext.
     */
    public void loginWithUserInfo(int loginType, String nickname, String gender, String headimgurl,
                                  String province, String city, String openId, String unionId,
                                  String loginMode) {
        view.showLoadingDialog();
        addDisposable(dataManager.loginWithUserInfo(loginType, nickname, gender, headimgurl,
                province, city, openId, unionId, loginMode)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(view) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        LoginPresenter.this.view.dismissLoadingDialog();
                        // Stored first, so the view's success handling already finds the new user
                        // saved.
                        SPUserUitl.setUserDetail(bean);
                        // The new user's counts, as MainPresenter loads them; not in the disposables,
                        // since this screen closes at once and they must still arrive.
                        dataManager.getUserAccountNumList()
                                .compose(RxUtils.rxSchedulerHelper())
                                .compose(RxUtils.handleResult())
                                .subscribeWith(new BaseObserver<List<AccountNumBean>>(null) {
                                    @Override
                                    public void onNext(List<AccountNumBean> list) {
                                        // Replaces the stored counts with the new user's list.
                                        SPUserAccountNumUtil.setAccountNumList(list);
                                    }
                                });
                        // Authorizations are cleared only once the server login has finished, just
                        // before success is reported.
                        LoginPresenter.this.view.clearAuthorizations();
                        LoginPresenter.this.view.onLoginSuccess();
                    }
                }));
    }
}
