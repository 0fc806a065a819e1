package cn.zld.data.http.core.bean.main;

/**
 * Asks the main screen for dark (true) or light (false) status-bar icons.
 */
public class StatusBarIconEvent {
    private final boolean dark;

    public StatusBarIconEvent(boolean dark) {
        this.dark = dark;
    }

    public boolean isDark() {
        return dark;
    }
}
