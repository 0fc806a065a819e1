/*
 * Stand-in for woxingxiao's XEditText (com.xw.repo:xedittext, not served here): an EditText with
 * the one extra member the app calls, getTrimmedString().
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTrimmedString() {
        return getText().toString().trim();
    }
}
