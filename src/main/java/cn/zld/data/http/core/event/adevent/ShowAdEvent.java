package cn.zld.data.http.core.event.adevent;

/**
 * Asks for an ad at a place (for example 9: leaving a photo tool). Nothing in the app shows ads.
 */
public class ShowAdEvent {
    private final int position;

    public ShowAdEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
