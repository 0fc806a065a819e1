/*
 * Shows four radio-button questions. Pressing the check button makes sure every question has an
 * answer, then opens an ArtificialDataCheckDialog whose type depends on the answers to questions 1
 * and 4. The views are bound to the fields, and the clicks to onViewClicked, by
 * ArtificialDataCheckoutYzmActivity_ViewBinding. The customer-service button and both dialog
 * buttons open the same CommonWebviewActivity, using the service URL from AppLinks.
 */
package cn.zenravio.topspeed.recovery.ui.main.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;

import com.zld.inlandlib.ui.CommonWebviewActivity;

import app.mvp.BasePresenter;

import util.AppLinks;
import util.StatusBarHelper;

import widget.ArtificialDataCheckDialog;

/**
 * @description 人工检测
 */
public class ArtificialDataCheckoutYzmActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.rb_1_yes)
    public RadioButton rb1Yes;
    @BindView(R.id.rb_1_no)
    public RadioButton rb1No;
    @BindView(R.id.rg_1)
    public RadioGroup rg1;
    @BindView(R.id.rb_2_yes)
    public RadioButton rb2Yes;
    @BindView(R.id.rb_2_no)
    public RadioButton rb2No;
    @BindView(R.id.rg_2)
    public RadioGroup rg2;
    @BindView(R.id.rb_3_1)
    public RadioButton rb31;
    @BindView(R.id.rb_3_2)
    public RadioButton rb32;
    @BindView(R.id.rb_3_3)
    public RadioButton rb33;
    @BindView(R.id.rg_3)
    public RadioGroup rg3;
    @BindView(R.id.rb_4_1)
    public RadioButton rb41;
    @BindView(R.id.rb_4_2)
    public RadioButton rb42;
    @BindView(R.id.rb_4_3)
    public RadioButton rb43;
    @BindView(R.id.rg_4)
    public RadioGroup rg4;
    /**
     * Built on the first complete check and reused afterwards, so later checks only change its
     * type and listener.
     */
    public ArtificialDataCheckDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_artificial_data_check;
    }

    @Override
    public void initToolbar() {
        StatusBarHelper.setTransparentStatusBar(mActivity);
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Supplies a plain BasePresenter so the base class has a non-null presenter; this screen calls
     * no presenter methods.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }
    }

    @OnClick({R.id.btn_checkout, R.id.btn_artificial, R.id.iv_back})
    public void onViewClicked(View view) {
        // A click that isFastRepeatClick reports as a repeat is dropped, so a double tap cannot
        // open the dialog or the web page twice.
        if (isFastRepeatClick()) return;
        switch (view.getId()) {
            case R.id.btn_checkout:
                // Questions are checked in order, and the first unanswered one stops the check
                // with a toast naming its number; with questions 1 and 2 answered and 3 blank,
                // only the question 3 toast appears.
                if (!rb1No.isChecked() && !rb1Yes.isChecked()) {
                    showToast("请填写完问题1再开始检测");
                    return;
                }
                if (!rb2No.isChecked() && !rb2Yes.isChecked()) {
                    showToast("请填写完问题2再开始检测");
                    return;
                }
                if (!rb31.isChecked() && !rb32.isChecked() && !rb33.isChecked()) {
                    showToast("请填写完问题3再开始检测");
                    return;
                }
                if (!rb41.isChecked() && !rb42.isChecked() && !rb43.isChecked()) {
                    showToast("请填写完问题4再开始检测");
                    return;
                }
                // Type 2 is chosen only when question 1 is answered yes and question 4 has its
                // third option; every other complete set of answers gives type 1.
                if (rb1Yes.isChecked() && rb43.isChecked()) {
                    showCheckResultDialog(2);
                } else {
                    showCheckResultDialog(1);
                }
                break;
            case R.id.btn_artificial:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getServiceUrl(), "官方客服"));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The status passed to the constructor applies only when the dialog is first built, so setType
     * runs on every call to show the current result. The click listener is also replaced each
     * time.
     */
    public final void showCheckResultDialog(int status) {
        if (dialog == null) {
            dialog = new ArtificialDataCheckDialog(mActivity, status);
        }
        dialog.setType(status);
        dialog.setOnDialogClickListener(new ArtificialDataCheckDialog.OnDialogClickListener() {
            // Both buttons dismiss the dialog before starting the web page.
            @Override
            public void onLeftClick() {
                dialog.dismissDialog();
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getServiceUrl(), "官方客服"));
            }

            @Override
            public void onRightClick() {
                dialog.dismissDialog();
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinks.getServiceUrl(), "官方客服"));
            }
        });
        dialog.showDialog();
    }

}
