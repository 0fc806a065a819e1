package cn.zld.data.business.base.niceratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import ratingbar.OnRatingChangedListener;

/**
 * A five-star bar, one star a step, that reports each change through OnRatingChangedListener.
 */
public class NiceRatingBar extends RatingBar {

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(rating));
    }
}
