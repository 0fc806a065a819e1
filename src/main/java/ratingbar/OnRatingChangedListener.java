package ratingbar;

/**
 * Told the new rating whenever the user changes a NiceRatingBar.
 */
public interface OnRatingChangedListener {
    void onRatingChanged(float rating);
}
