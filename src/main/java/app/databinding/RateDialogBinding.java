/*
 * Holds the rating dialog's views in final fields, so handlers such as RatingChangeListener
 * receive them as one object. Unlike the other bindings it has no inflate or bind, so whoever
 * builds it must look up each view and pass it in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;

/** The view binding of layout rate_dialog, in the shape of a generated one. */
public final class RateDialogBinding {
  public final ConstraintLayout root;
  public final TextView cancel;
  public final TextView notNow;
  public final ScaleRatingBar ratingBar;
  public final TextView submit;
  public final TextView textView27;
  public final TextView textView28;
  public final TextView textView30;
  public final View view6;

  /**
   * Stores each argument as given, with no null checks.
   */
  public RateDialogBinding(ConstraintLayout root, TextView cancel, TextView notNow, ScaleRatingBar ratingBar,
      TextView submit, TextView textView27, TextView textView28, TextView textView30, View view6) {
    this.root = root;
    this.cancel = cancel;
    this.notNow = notNow;
    this.ratingBar = ratingBar;
    this.submit = submit;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.view6 = view6;
  }
}
