/*
 * Keeps a Context and calls an empty init from its constructor.
 */
package app.dialog;

import android.content.Context;

public class DialogHelper {

    public Context context;

    public DialogHelper(Context context) {
        this.context = context;
        init();
    }

    public final void init() {

    }


}
