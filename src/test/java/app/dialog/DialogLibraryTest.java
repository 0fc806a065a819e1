/*
 * Robolectric tests covering behaviour of the app's dialog classes: texts, button colours,
 * listener calls, dismissal and check-mode gating. Each test builds its dialog on a freshly set-up
 * AppCompatActivity and records listener callbacks as strings in calls. Comparing that list at the
 * end checks both which callbacks ran and their order. The click helper performs a click and then
 * drains the main looper, so posted work finishes before the assertions. The shown helper finds
 * views in the dialog Robolectric saw last, for dialogs whose views are not exposed as fields.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zld.inlandlib.ui.CommonWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.http.core.utils.sp.SPCommonUtil;

@RunWith(RobolectricTestRunner.class)
public class DialogLibraryTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own activity
     * and an empty calls list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks in whichever dialog was shown most recently, so it must be called after the dialog
     * under test is shown and before any other dialog appears.
     */
    private View shown(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void appStoreSubmitDismissesThenCallsListener() {
        AppStoreDialog dialog = new AppStoreDialog(activity);
        dialog.setOnDialogClickListener(new AppStoreDialog.AppStoreListener() {
            public void onSubmit() { calls.add("submit"); }
            public void cancel() { calls.add("cancel"); }
        });
        dialog.show();
        // The expected list holds only submit, so dismissing through the submit button must not
        // also fire cancel.
        click(dialog.submitButton);
        assertFalse(dialog.dialog.isShowing());
        assertEquals(Arrays.asList("submit"), calls);
    }

    @Test
    public void buyHitShowsLineBreaksAndItsButtonCancels() {
        BuyHitDialog dialog = new BuyHitDialog(activity);
        dialog.setOnDialogClickListener(new BuyHitDialog.ClickListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void onCancel() { calls.add("cancel"); }
        });
        // The Java literal contains a backslash followed by n, not a line break. The assertion
        // below expects the dialog to turn it into a real newline.
        dialog.setContent("第一行\\n第二行");
        dialog.showDialog();
        assertEquals("第一行\n第二行", dialog.contentView.getText().toString());
        // In this dialog the view with id tv_btn_agree reports onCancel, not onConfirm.
        click(shown(R.id.tv_btn_agree));
        assertEquals(Arrays.asList("cancel"), calls);
    }

    @Test
    public void comboHitListsItemsAndClosesOnItsButton() {
        ComboHitDialog dialog = new ComboHitDialog(activity);
        dialog.setItems(new ArrayList<>(Arrays.asList("不限次数恢复", "专属客服")));
        dialog.showDialog();
        RecyclerView list = dialog.recyclerView;
        // Measuring and laying out by hand makes the RecyclerView create its row views, so
        // getChildAt(1) has a row to return.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("专属客服", ((TextView) list.getChildAt(1).findViewById(R.id.tv_hit)).getText().toString());
        click(shown(R.id.tv_dialog_left_btn));
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void deleteColoursItsRightButtonByStyleAndReportsClicks() {
        DeleteDialog dialog = new DeleteDialog(activity, "删除这些文件？", "取消", "删除");
        dialog.setOnDialogClickListener(new DeleteDialog.DeleteListener() {
            public void onLeftClick() { calls.add("left"); }
            public void onRightClick() { calls.add("right"); }
        });
        // Styles 1 and 2 each map to the colour value asserted after them. The second call comes
        // after showDialog, so a change made while the dialog is showing must recolour the button
        // at once.
        dialog.setRightButtonTextColor(1);
        dialog.showDialog();
        assertEquals(Color.parseColor("#FA2222"), dialog.rightButton.getCurrentTextColor());
        dialog.setRightButtonTextColor(2);
        assertEquals(Color.parseColor("#1E90FF"), dialog.rightButton.getCurrentTextColor());
        click(dialog.rightButton);
        click(dialog.leftButton);
        assertEquals(Arrays.asList("right", "left"), calls);
    }

    @Test
    public void editCapsInputAtTwentyOrTheSetMaximum() {
        EditDialog dialog = new EditDialog(activity, "重命名", null, null);
        dialog.show();
        // Twenty-two characters go in and 20 remain, so without setMaxLength the field keeps at
        // most 20.
        dialog.getEditText().setText("一二三四五六七八九十一二三四五六七八九十多出");
        assertEquals(20, dialog.getEditText().getTrimmedString().length());
        // A maximum set after show still applies to later input: "abcdefgh" is cut to its first
        // five characters.
        dialog.setMaxLength(5);
        dialog.getEditText().setText("abcdefgh");
        assertEquals("abcde", dialog.getEditText().getTrimmedString());
    }

    @Test
    public void exitAppShowsTheAdUnlessCheckModeAndConfirmDismisses() {
        View ad = new View(activity);
        ExitAppDialog dialog = new ExitAppDialog();
        dialog.setCallbackAndAdView(new ExitAppDialog.ExitCallback() {
            public void onConfirm() { calls.add("confirm"); }
            public void cancel() { calls.add("cancel"); }
        }, ad);
        dialog.show(activity.getSupportFragmentManager(), "exit");
        shadowOf(Looper.getMainLooper()).idle();
        // After show and a looper drain, the ad view given before show sits directly in
        // adContainer, with LinearLayout layout parameters.
        assertEquals(dialog.adContainer, ad.getParent());
        assertTrue(ad.getLayoutParams() instanceof LinearLayout.LayoutParams);

        // Check mode is read again whenever an ad is set, not only at show. With the flag at 1,
        // the new ad view gets no parent.
        SPCommonUtil.set("is_check_mode", 1);
        View ad2 = new View(activity);
        dialog.setAdView(ad2);
        assertEquals(null, ad2.getParent());

        click(dialog.getView().findViewById(R.id.tv_dialog_confirm));
        // isAdded being false means the DialogFragment was removed from its fragment manager, not
        // just hidden.
        assertFalse(dialog.isAdded());
        assertEquals(Arrays.asList("confirm"), calls);
    }

    @Test
    public void fiveStarDialogsOpenAndReportCommentAndClose() {
        FiveStarDialog a = new FiveStarDialog(activity);
        a.setOnDialogClickListener(new FiveStarDialog.FiveStarListener() {
            public void onComment() { calls.add("comment"); }
            public void onCancel() { calls.add("cancel"); }
        });
        a.show();
        // The first dialog's body text comes from the dialog_fivestart_content string resource.
        assertEquals(activity.getString(R.string.dialog_fivestart_content),
                ((TextView) shown(R.id.tv_send_vip_content)).getText().toString());
        click(shown(R.id.ll_btn_go_comment));
        FiveStarHuaweiDialog b = new FiveStarHuaweiDialog(activity);
        b.setOnDialogClickListener(new FiveStarHuaweiDialog.FiveStarHuaweiListener() {
            public void onComment() { calls.add("comment"); }
            public void onCancel() { calls.add("cancel"); }
        });
        b.show();
        click(shown(R.id.iv_dialog_cansel));
        FiveStarNewDialog c = new FiveStarNewDialog(activity);
        c.setOnDialogClickListener(new FiveStarNewDialog.FiveStarNewListener() {
            public void onComment() { calls.add("comment"); }
            public void onCancel() { calls.add("cancel"); }
        });
        c.show();
        click(shown(R.id.ll_btn_go_comment));
        // The three dialogs give comment, cancel, comment: the go-comment buttons of the first and
        // third dialogs, and the close icon of the second.
        assertEquals(Arrays.asList("comment", "cancel", "comment"), calls);
    }

    @Test
    public void praiseIsNotShownInCheckModeAndSubmitsTheRating() {
        PraiseDialog dialog = new PraiseDialog(activity);
        dialog.setOnDialogClickListener(new PraiseDialog.RatingListener() {
            public void onRatingChanged(float rating) { calls.add("rating " + rating); }
            public void cancel() { calls.add("cancel"); }
        });
        // The flag changes between two showDialog calls on one instance, so the check is made at
        // each showDialog, not at construction.
        SPCommonUtil.set("is_check_mode", 1);
        dialog.showDialog();
        assertFalse(dialog.dialog.isShowing());
        SPCommonUtil.set("is_check_mode", 0);
        dialog.showDialog();
        assertTrue(dialog.dialog.isShowing());
        dialog.ratingBar.setRating(4f);
        click(dialog.submitButton);
        // Only one entry is expected, so setRating alone fires no callback. The rating reaches
        // onRatingChanged as 4.0 only when submit is clicked.
        assertEquals(Arrays.asList("rating 4.0"), calls);
    }

    @Test
    public void privacyLinksOpenTheAgreementAndPrivacyPages() {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.showDialog();
        TextView content = (TextView) shown(R.id.tv_content);
        // Every ClickableSpan in the content is clicked in the order getSpans returns, and each
        // must start CommonWebviewActivity. The key_title extras, collected in calls, must come
        // out as the agreement title and then the privacy title.
        for (ClickableSpan link : ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)) {
            link.onClick(content);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommonWebviewActivity.class.getName(), page.getComponent().getClassName());
            calls.add(page.getStringExtra("key_title"));
        }
        assertEquals(Arrays.asList("用户协议", "隐私政策"), calls);
    }

    @Test
    public void privacyButtonsReportTheAnswerTheyName() {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.setOnDialogClickListener(new PrivacyDialog.PrivacyListener() {
            public void onAgree() { calls.add("agree"); }
            public void onRefuse() { calls.add("refuse"); }
            public void onNotAgreeUse() { calls.add("look"); }
        });
        dialog.showDialog();
        click(shown(R.id.tv_btn_agree));
        click(shown(R.id.tv_btn_cansel));
        // onNotAgreeUse is never expected here: the agree and cancel buttons map to onAgree and
        // onRefuse.
        assertEquals(Arrays.asList("agree", "refuse"), calls);
    }

    @Test
    public void progressClampsToAHundredPercent() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        dialog.setProgress(150);
        // A value of 150 is clamped to 100 percent. The wheel's progress scale reaches 360 at 100
        // percent.
        assertEquals(360, dialog.progressWheel.progress);
        assertEquals("100%", dialog.progressWheel.text);
    }

    @Test
    public void progressSetBeforeShowReachesRingAndLabel() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgress(33);
        dialog.show();
        // 33 percent of 360 is 118.8. The stored 118 shows the fraction is dropped, and a value
        // set before show still reaches the wheel and label once shown.
        assertEquals(118, dialog.progressWheel.progress);
        assertEquals("33%", dialog.progressWheel.text);
    }

    @Test
    public void tipGiveUpFinishesTheScreen() {
        TipDialog dialog = new TipDialog(activity);
        dialog.showDialog();
        click(shown(R.id.tv_btn_cansel));
        // The give-up button finishes the host activity, not only the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateHidesCancelAndReportsUpdate() {
        UpdateDialog dialog = new UpdateDialog(activity, "修复已知问题");
        dialog.setOnDialogClickListener(new DialogListeners.UpdateClickListener() {
            public void onUpdate() { calls.add("update"); }
            public void onCancel() { calls.add("cancel"); }
        });
        // With state 4 the cancel button is GONE. Clicking update reports onUpdate but leaves the
        // dialog showing.
        dialog.setUpdateState(4);
        dialog.show();
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        assertEquals("修复已知问题", dialog.contentView.getText().toString());
        click(dialog.updateButton);
        assertTrue(dialog.dialog.isShowing());
        assertEquals(Arrays.asList("update"), calls);
    }
}
