/*
 * Screen where the user picks one of four tags, opens an input panel once logged in, and enters a
 * phone number. The copy action and the final submit both run the same phone checks, empty first
 * and then RegexUtils.isMobileExact, and return early with a toast on failure. A valid number is
 * either copied into etWx or leads to a loading dialog being shown.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zenravio.topspeed.recovery.ui.login.AccountActivity;
import cn.zld.data.business.base.base.BaseActivity;
import cn.zld.data.http.core.utils.SimplifyUtil;

import com.blankj.utilcode.util.RegexUtils;

import app.mvp.BasePresenter;

import ui.LoadingDialog;

import util.StatusBarHelper;
import util.ToastUtils;

public class RepairPicActivity extends BaseActivity {
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.rl_input_info)
    public RelativeLayout rlInputInfo;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_tag3)
    public TextView tvTag3;
    @BindView(R.id.tv_tag4)
    public TextView tvTag4;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_qq)
    public EditText etQq;
    @BindView(R.id.et_wx)
    public EditText etWx;
    @BindView(R.id.ed_content)
    public EditText edContent;
    /**
     * Null until the first valid final submit; it is created then and the same instance is reused
     * afterward.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void initEventAndData() {
        // Starts with the first tag selected, and the tag click handling keeps exactly one
        // selected from then on.
        tvTag1.setSelected(true);
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setTransparentStatusBar(this);
        changStatusDark(true);
        tvNavigationBarCenter.setText("人工精修");
    }

    @Override
    public void inject() {
        // Fills in a presenter only when the base class has none, so an existing one is never
        // replaced.
        if (mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_pic;
    }

    /**
     * Clears all four tags so the setSelected(true) that follows leaves exactly one selected.
     */
    public final void clearTagSelection() {
        tvTag1.setSelected(false);
        tvTag2.setSelected(false);
        tvTag3.setSelected(false);
        tvTag4.setSelected(false);
    }

    public final void showLoadingDialog() {
        // Creates the dialog lazily, so repeated submits show the same dialog instead of building
        // a new one each time.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3, R.id.tv_tag4, R.id.tv_submit
            , R.id.iv_close, R.id.tv_submit1, R.id.tv_copy_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_tag1:
            case R.id.tv_tag2:
            case R.id.tv_tag3:
            case R.id.tv_tag4:
                // The tags act as a single-choice group. For example, with tvTag1 selected,
                // tapping tvTag3 clears all four and then selects tvTag3.
                clearTagSelection();
                view.setSelected(true);
                break;
            case R.id.tv_copy_phone:
                // Empty is checked before RegexUtils.isMobileExact so that an empty field gets its own message.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    int[] location = new int[2];
                    etPhone.getLocationOnScreen(location);
                    return;
                }
                // For example, "123" passes the empty check but fails this one, so the second
                // message is shown and etWx is left unchanged.
                if (!RegexUtils.isMobileExact(etPhone.getText())) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                // Copies the number as typed into etWx, replacing whatever that field held.
                etWx.setText(etPhone.getText().toString());
                break;
            case R.id.tv_submit:
                // A user who is not logged in is sent to AccountActivity and the panel stays
                // hidden. Tapping submit again after logging in opens it.
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }
                rlInputInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                rlInputInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_submit1:
                // Same two checks, in the same order, as the copy action. etQq, etWx and edContent
                // are not examined before the dialog appears.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    int[] location = new int[2];
                    etPhone.getLocationOnScreen(location);
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhone.getText())) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                showLoadingDialog();
                break;
        }
    }
}
