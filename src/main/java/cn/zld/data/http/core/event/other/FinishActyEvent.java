package cn.zld.data.http.core.event.other;

/**
 * Asks the picture screens to close.
 */
public class FinishActyEvent {

    private String actyStr;

    public FinishActyEvent(String actyStr) {
        this.actyStr = actyStr;
    }

    /** Simple class name of the screen that should close. */
    public String getActyStr() {
        return actyStr;
    }
}
