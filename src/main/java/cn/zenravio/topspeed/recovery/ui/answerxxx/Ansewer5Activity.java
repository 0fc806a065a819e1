/*
 * Shows the activity_answer_5 layout through BaseActivity, whose toolbar, inject and create hooks
 * add nothing here.
 */
package cn.zenravio.topspeed.recovery.ui.answerxxx;

import android.os.Bundle;

import cn.zenravio.topspeed.recovery.R;
import cn.zld.data.business.base.base.BaseActivity;

import page.PageBuilder;

public class Ansewer5Activity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_5;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void inject() {

    }

    @Override
    public void initEventAndData() {
        // Builds a page from null arguments and the same layout id that getLayoutId() returns; the
        // built result is not kept.
        PageBuilder.create(null)
                .bind(null)
                .setLayout(R.layout.activity_answer_5)
                .build();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
