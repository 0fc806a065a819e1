package app.dialog;

/**
 * Listener types shared by this package's dialogs.
 */
public class DialogListeners {

    /**
     * UpdateDialog's buttons; neither dismisses the dialog, the listener decides.
     */
    public interface UpdateClickListener {
        void onUpdate();

        void onCancel();
    }
}
