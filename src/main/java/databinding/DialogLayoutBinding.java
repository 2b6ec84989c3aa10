/*
 * Binds the dialog layout's cancel and delete TextViews under a ConstraintLayout root. inflate
 * builds the tree and passes the layout's own root to bind. bind finds each child by id, throws
 * naming the first missing one, and casts the root last.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout dialog_layout, in the shape of a generated one. */
public final class DialogLayoutBinding {
  public final ConstraintLayout root;
  public final TextView cancelButton;
  public final TextView deleteButton;

  private DialogLayoutBinding(ConstraintLayout root, TextView cancelButton, TextView deleteButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

  public static DialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached with attach false and then adding by hand makes inflate return the dialog's
   * root, never the parent.
   */
  public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLayoutBinding bind(View rootView) {
    int id;
    id = R.id.cancelButton;
    TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      return missing(rootView, id);
    }
    id = R.id.deleteButton;
    TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
    if (deleteButton == null) {
      return missing(rootView, id);
    }
    return new DialogLayoutBinding((ConstraintLayout) rootView, cancelButton, deleteButton);
  }

  /**
   * Throws a NullPointerException whose message carries the full resource name of the absent id;
   * the generic return only satisfies bind.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
