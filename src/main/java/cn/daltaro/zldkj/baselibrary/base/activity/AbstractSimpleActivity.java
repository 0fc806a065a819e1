package cn.daltaro.zldkj.baselibrary.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import util.StatusBarHelper;

/**
 * Base screen: shows getLayoutId(), binds its views, then runs onViewCreated(), initToolbar() and
 * initEventAndData(); unbinds on destroy.
 */
public abstract class AbstractSimpleActivity extends AppCompatActivity {

    public AbstractSimpleActivity mActivity;
    private Unbinder unbinder;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        onViewCreated();
        initToolbar();
        initEventAndData();
    }

    /** Runs after the views are bound and before initToolbar(). */
    protected void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getLayoutId();

    public abstract void initToolbar();

    public abstract void initEventAndData();

    /** True for a click less than 500 ms after the last accepted one. */
    public boolean isFastRepeatClick() {
        return isFastRepeatClick(500);
    }

    /** True for a click less than intervalMs after the last accepted one. */
    public boolean isFastRepeatClick(int intervalMs) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Dark status bar icons when dark is true, light ones otherwise. */
    public void changStatusDark(boolean dark) {
        StatusBarHelper.setStatusBarDarkIcons(this, dark);
    }
}
