/*
 * A shared, stateless listener that keeps any rating bar it is set on at one star or more. Values
 * below one are pushed back up to exactly one.
 */
package app.listeners;

import android.widget.RatingBar;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {

    public static final RatingBarChangeListener INSTANCE = new RatingBarChangeListener();

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating < 1.0F) {
            ratingBar.setRating(1.0F);
        }

    }
}
