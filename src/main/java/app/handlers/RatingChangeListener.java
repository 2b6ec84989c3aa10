/*
 * Writes each new star count into a shared IntRef, which the submit handler reads later.
 */
package app.handlers;

import app.databinding.RateDialogBinding;
import com.willy.ratingbar.ScaleRatingBar;
import kotlin.jvm.internal.Ref;

/** Keeps the stars the user gives, for RatingSubmitListener. */
public final class RatingChangeListener implements ScaleRatingBar.OnRatingChangeListener {
    public final Ref.IntRef counter;
    public final RateDialogBinding binding;

    public RatingChangeListener(Ref.IntRef counter, RateDialogBinding binding) {
        this.counter = counter;
        this.binding = binding;
    }

    @Override
    public void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 3.5 stars stores 3. fromUser is not checked, so ratings set from
        // code count too.
        counter.element = (int) rating;
    }
}
