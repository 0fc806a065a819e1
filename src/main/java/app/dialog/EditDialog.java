/*
 * A text-input dialog: an AlertDialog in the inputDialog style, built from dialog_edit with a
 * title, an XEditText and left and right buttons. The constructor stores the texts and builds
 * everything, so getEditText, setMaxLength and setRightButtonColor work right after construction.
 * Button clicks only pass through to the optional EditDialogListener and never close the dialog,
 * so the caller must call dismiss. After any dismissal, a task delayed by 200 ms hides the soft
 * keyboard if it is still visible.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.xw.repo.XEditText;

import app.R;

/**
 * 输入框
 */
public class EditDialog {

    public AlertDialog dialog;
    public Context context;
    public String title;
    public XEditText editText;
    /**
     * If this is null or empty, the left button keeps the text from the layout; rightText works
     * the same way.
     */
    public String leftText = null;
    public String rightText = null;
    public TextView leftButton;
    public TextView rightButton;


    public EditDialog(Context context, String title, String leftText, String rightText) {
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        createDialog();
    }

    /**
     * Nothing is dismissed here: the dialog stays open until dismiss is called, and with no
     * listener the click has no effect.
     */
    private void onRightButtonClicked(View v) {
        if (listener != null) {
            listener.onRightClick();
        }
    }

    private void onLeftButtonClicked(View v) {
        if (listener != null) {
            listener.onLeftClick();
        }
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public XEditText getEditText() {
        return editText;
    }

    /**
     * toggleSoftInput flips the keyboard state, so the visibility check is what keeps this call
     * from opening a keyboard that is already hidden.
     */
    private void hideKeyboardIfVisible() {
        if (KeyboardUtils.isSoftInputVisible((Activity) context)) {
            //切换软键盘的显示状态
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.inputDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.dialog_edit, null);
        TextView titleView = customView.findViewById(R.id.tv_dialog_title);
        editText = customView.findViewById(R.id.ed_dialog);

        leftButton = customView.findViewById(R.id.tv_dialog_left_btn);
        rightButton = customView.findViewById(R.id.tv_dialog_right_btn);
        // Input starts capped at 20 characters. setMaxLength replaces this filter and does not add
        // to it.
        editText.requestFocus();
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        titleView.setText(title);
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        rightButton.setOnClickListener(this::onRightButtonClicked);
        leftButton.setOnClickListener(this::onLeftButtonClicked);
        builder.setView(customView);
        dialog = builder.create();
        // A transparent window background leaves the inflated layout's own background as the
        // visible frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnDismissListener(this::onDismiss);

    }

    /**
     * The keyboard check runs 200 ms after dismissal, not at once. new Handler() binds to the
     * looper of the thread running this callback.
     */
    private void onDismiss(DialogInterface dialogInterface) {
        // 处理 Dialog 销毁时的逻辑
        new Handler().postDelayed(() -> {
            // 延迟执行
            hideKeyboardIfVisible();
        }, 200);
    }


    /**
     * A colorType of 1 selects #FA2222; 2 and any other value fall through to #1E90FF.
     */
    public void setRightButtonColor(int colorType) {
        switch (colorType) {
            case 1:
                rightButton.setTextColor(Color.parseColor("#FA2222"));
                break;
            case 2:
            default:
                rightButton.setTextColor(Color.parseColor("#1E90FF"));
                break;
        }
    }

    /**
     * 设置最大输入字符
     *
     * @param length 字符个数
     */
    public void setMaxLength(int length) {
        // This replaces every filter on the field, including the default 20-character cap; e.g.
        // setMaxLength(10) then allows at most 10 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * There is no isShowing check here. The width is set after show: a 720 px wide screen gives
     * (int)(720 * 0.8) = 576 px, and taps outside do not close the dialog.
     */
    public void show() {
        dialog.show();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); // 获取dialog的参数
        layoutParams.width = (int) (screenWidth * 0.8); // 设置dialog宽度为屏幕宽度的80%
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams); // 将参数设置给dialog

    }


    /**
     * Optional; when it is null, button clicks do nothing.
     */
    public EditDialogListener listener;

    public interface EditDialogListener {

        void onRightClick();

        void onLeftClick();
    }

    public void setOnDialogClickListener(EditDialogListener listener) {
        this.listener = listener;
    }

}
