/*
 * Consent dialog for the user agreement and privacy policy. initView inflates dialog_privacy,
 * fills the message with one of three linked texts chosen by the running package name, wires the
 * three buttons to the PrivacyListener, and creates the AlertDialog. Each text builder marks the
 * two bracketed titles with a ClickableSpan that opens the matching page through AppLinks, plus a
 * ForegroundColorSpan over the same range. showDialog shows the window once, sizes it to 80% of
 * the screen width and applies the stored outside-touch setting.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import listener.ViewClickListener;
import res.R;
import util.AppLinks;

public class PrivacyDialog {
    /**
     * This is the context handed to AppLinks when a link is tapped; the constructor sets it to the
     * same context used to build the dialog.
     */
    public Context linkContext;
    public AlertDialog dialog;
    public PrivacyListener listener;
    public boolean canceledOnTouchOutside = true;
    public Context context;
    public TextView notAgreeButton;

    public PrivacyDialog(Context context) {
        this.context = context;
        this.linkContext = context;
        initView();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        TextView contentTv = view.findViewById(R.id.tv_content);
        TextView disagreeButton = view.findViewById(R.id.tv_btn_cansel);
        TextView agreeButton = view.findViewById(R.id.tv_btn_agree);
        notAgreeButton = view.findViewById(R.id.tv_btn_notagree_use);
        // the agreement text depends on which app is running
        switch (context.getPackageName()) {
            // Two fixed package names pick the shorter texts, and every other package gets the
            // full agreement sentence from showUserAgreementSpan.
            case "cn.zenravio.topspeed.recovery":
                showReadPolicySpan(contentTv);
                break;
            case "cn.yunxiaozhi.photo.recovery.restore.diskdigger":
                showFullPolicySpan(contentTv);
                break;
            default:
                showUserAgreementSpan(contentTv);
        }
        disagreeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Agree and refuse call the listener without a null check, so
                // setOnDialogClickListener must come before the user can tap them; only the
                // not-agree-use button tolerates a missing listener.
                listener.onRefuse();
            }
        });

        agreeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                listener.onAgree();
            }
        });

        notAgreeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onNotAgreeUse();
                }
            }
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (widthPixels * 0.8);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(attributes);
    }


    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }


    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Builds the longest consent sentence with both titles linked and coloured #0000FF.
     */
    public final void showUserAgreementSpan(TextView textView) {
        String str = "我们依据相关法律制定了《用户协议》和《隐私政策》,请您在点击同意之前仔细阅读并充分理解相关条款。";
        SpannableStringBuilder agreementSpan = new SpannableStringBuilder(str);
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLinks.openUserAgreement(linkContext);
            }
        };


        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLinks.openPrivacyPolicy(linkContext);
            }
        };
        // Offsets are character indices into str: index 11 is the opening 《 of 《用户协议》, and the
        // exclusive end 17 stops just after its closing 》. The range 18 to 24 covers 《隐私政策》 the
        // same way. Changing the sentence means recomputing these numbers.
        agreementSpan.setSpan(userAgreementClick, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(privacyPolicyClick, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(agreementSpan);

        // The colour spans cover exactly the clickable ranges. They are separate objects because
        // attaching the same span object again to a Spannable would move it rather than add a
        // second one.
        int color = Color.parseColor("#0000FF");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        agreementSpan.setSpan(colorSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(colorSpan1, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps inside the text reach the ClickableSpans; without
        // it the titles would only be coloured.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The final setText shows the builder with both the clickable and the colour spans
        // applied.
        textView.setText(agreementSpan);
    }

    /**
     * Uses the same construction as showUserAgreementSpan with a shorter sentence and the #187FFF
     * link colour.
     */
    public final void showFullPolicySpan(TextView textView) {
        String str = "点击查看完整版《用户协议》与《隐私政策》";
        SpannableStringBuilder agreementSpan = new SpannableStringBuilder(str);
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLinks.openUserAgreement(linkContext);
            }
        };


        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLinks.openPrivacyPolicy(linkContext);
            }
        };
        // The opening 《 sits at index 7 after the seven-character lead-in, so 7 to 13 covers
        // 《用户协议》, index 13 is 与, and 14 to 20 covers 《隐私政策》 up to the end of str.
        agreementSpan.setSpan(userAgreementClick, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(privacyPolicyClick, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(agreementSpan);

        int color = Color.parseColor("#187FFF");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        agreementSpan.setSpan(colorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(colorSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(agreementSpan);
    }

    public final void showReadPolicySpan(TextView textView) {
        String str = "请您仔细阅读《用户协议》与《隐私政策》以了解详细内容";
        SpannableStringBuilder agreementSpan = new SpannableStringBuilder(str);
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLinks.openUserAgreement(linkContext);
            }
        };


        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLinks.openPrivacyPolicy(linkContext);
            }
        };
        // The lead-in is six characters, so 6 to 12 covers 《用户协议》, 与 sits at 12, and 13 to 19
        // covers 《隐私政策》 before the trailing clause.
        agreementSpan.setSpan(userAgreementClick, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(privacyPolicyClick, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(agreementSpan);

        int color = Color.parseColor("#187FFF");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
        agreementSpan.setSpan(colorSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(colorSpan1, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(agreementSpan);
    }

    public void setOnDialogClickListener(PrivacyListener listener) {
        this.listener = listener;
    }


    /**
     * These are the callbacks for the three buttons. None of them dismisses the dialog, so
     * implementations must call dismissDialog when needed.
     */
    public interface PrivacyListener {
        void onAgree();


        void onRefuse();

        void onNotAgreeUse();
    }

}
