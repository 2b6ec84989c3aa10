/*
 * Resolves the four child views of the premium screen's layout into fields, using the same
 * inflate-then-bind path as the other bindings here. inflate builds the view tree, and bind looks
 * up each id below the root in field order, throws on the first absent one, and then casts the
 * root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout activity_prem, in the shape of a generated one. */
public final class ActivityPremBinding {
  public final LinearLayout root;
  public final View buyButton;
  public final View closeButton;
  /**
   * priceText and timerText are typed TextView, so a view of another class under those ids fails
   * when bind assigns it.
   */
  public final TextView priceText;
  public final TextView timerText;

  private ActivityPremBinding(LinearLayout root, View buyButton, View closeButton, TextView priceText, TextView timerText) {
    this.root = root;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.priceText = priceText;
    this.timerText = timerText;
  }

  public static ActivityPremBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPremBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens next so that bind gets the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_prem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPremBinding bind(View rootView) {
    int id;
    id = R.id.buyButton;
    View buyButton = ViewBindings.findChildViewById(rootView, id);
    if (buyButton == null) {
      return missing(rootView, id);
    }
    id = R.id.closeButton;
    View closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.priceText;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      return missing(rootView, id);
    }
    id = R.id.timerText;
    TextView timerText = ViewBindings.findChildViewById(rootView, id);
    if (timerText == null) {
      return missing(rootView, id);
    }
    return new ActivityPremBinding((LinearLayout) rootView, buyButton, closeButton, priceText, timerText);
  }

  /**
   * Never returns normally; the generic return type only satisfies bind's return statements.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
