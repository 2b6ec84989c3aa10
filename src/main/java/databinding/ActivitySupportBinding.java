/*
 * Resolves the support screen's seven child views into fields: three TextView options, two
 * EditText inputs and two plain views. inflate builds the tree from the layout and hands its root
 * to bind. bind looks up each id below the root in alphabetical field order, throws on the first
 * one that is absent, and then casts the root to LinearLayout. A binding is built once per
 * inflated tree, and its final fields never change afterward.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout activity_support, in the shape of a generated one. */
public final class ActivitySupportBinding {
  public final LinearLayout root;
  /**
   * The three option buttons are typed TextView rather than View, so callers can read or change
   * their text without casting; bind checks that type on assignment.
   */
  public final TextView appNotWorkingButton;
  public final View backButton;
  public final TextView difficultToUseButton;
  /**
   * Typing the inputs as EditText gives callers their editable text through getText() without a
   * cast.
   */
  public final EditText emailInput;
  public final EditText messageInput;
  public final View sendButton;
  public final TextView tooMuchAdsButton;

  private ActivitySupportBinding(LinearLayout root, TextView appNotWorkingButton, View backButton, TextView difficultToUseButton, EditText emailInput, EditText messageInput, View sendButton, TextView tooMuchAdsButton) {
    this.root = root;
    this.appNotWorkingButton = appNotWorkingButton;
    this.backButton = backButton;
    this.difficultToUseButton = difficultToUseButton;
    this.emailInput = emailInput;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.tooMuchAdsButton = tooMuchAdsButton;
  }

  public static ActivitySupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree missing both emailInput and sendButton fails naming emailInput, because it is
   * looked up first.
   */
  public static ActivitySupportBinding bind(View rootView) {
    int id;
    id = R.id.appNotWorkingButton;
    TextView appNotWorkingButton = ViewBindings.findChildViewById(rootView, id);
    if (appNotWorkingButton == null) {
      return missing(rootView, id);
    }
    id = R.id.backButton;
    View backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      return missing(rootView, id);
    }
    id = R.id.difficultToUseButton;
    TextView difficultToUseButton = ViewBindings.findChildViewById(rootView, id);
    if (difficultToUseButton == null) {
      return missing(rootView, id);
    }
    id = R.id.emailInput;
    EditText emailInput = ViewBindings.findChildViewById(rootView, id);
    if (emailInput == null) {
      return missing(rootView, id);
    }
    id = R.id.messageInput;
    EditText messageInput = ViewBindings.findChildViewById(rootView, id);
    if (messageInput == null) {
      return missing(rootView, id);
    }
    id = R.id.sendButton;
    View sendButton = ViewBindings.findChildViewById(rootView, id);
    if (sendButton == null) {
      return missing(rootView, id);
    }
    id = R.id.tooMuchAdsButton;
    TextView tooMuchAdsButton = ViewBindings.findChildViewById(rootView, id);
    if (tooMuchAdsButton == null) {
      return missing(rootView, id);
    }
    return new ActivitySupportBinding((LinearLayout) rootView, appNotWorkingButton, backButton, difficultToUseButton, emailInput, messageInput, sendButton, tooMuchAdsButton);
  }

  /**
   * Always throws a NullPointerException carrying the full resource name of the absent id.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
