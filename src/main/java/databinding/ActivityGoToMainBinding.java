/*
 * Inflates or wraps the activity_go_to_main layout and looks up each required child by ID, so the
 * screen gets typed fields instead of findViewById calls. inflate always goes through bind. bind
 * either returns a complete binding or throws, naming the first missing view, so every field of a
 * built binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout activity_go_to_main, in the shape of a generated one. */
public final class ActivityGoToMainBinding {
  public final LinearLayout root;
  public final View backButton;
  public final View deleteButton;
  public final View editButton;
  public final View homeButton;
  /**
   * The progress bar and result image keep their widget types. The buttons are plain Views, so
   * only View methods work on them without a cast.
   */
  public final ProgressBar progressBar;
  public final ImageView resultImage;
  public final View saveButton;
  public final View saveJpeg;
  public final View saveOptions;
  public final View savePng;
  public final View shareButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityGoToMainBinding(LinearLayout root, View backButton, View deleteButton, View editButton, View homeButton, ProgressBar progressBar, ImageView resultImage, View saveButton, View saveJpeg, View saveOptions, View savePng, View shareButton) {
    this.root = root;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.homeButton = homeButton;
    this.progressBar = progressBar;
    this.resultImage = resultImage;
    this.saveButton = saveButton;
    this.saveJpeg = saveJpeg;
    this.saveOptions = saveOptions;
    this.savePng = savePng;
    this.shareButton = shareButton;
  }

  public static ActivityGoToMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityGoToMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its layout params but never attaches there; attaching is left
    // to addView below, and only when asked.
    View root = inflater.inflate(R.layout.activity_go_to_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGoToMainBinding bind(View rootView) {
    // id holds the ID being checked, so missing() names the view that failed.
    int id;
    id = R.id.backButton;
    // findChildViewById searches below the root, not the root itself.
    View backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      return missing(rootView, id);
    }
    id = R.id.deleteButton;
    View deleteButton = ViewBindings.findChildViewById(rootView, id);
    if (deleteButton == null) {
      return missing(rootView, id);
    }
    id = R.id.editButton;
    View editButton = ViewBindings.findChildViewById(rootView, id);
    if (editButton == null) {
      return missing(rootView, id);
    }
    id = R.id.homeButton;
    View homeButton = ViewBindings.findChildViewById(rootView, id);
    if (homeButton == null) {
      return missing(rootView, id);
    }
    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      return missing(rootView, id);
    }
    id = R.id.resultImage;
    // The ImageView type comes from the assignment, so a view of another class under this ID
    // throws ClassCastException rather than going to missing().
    ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
    if (resultImage == null) {
      return missing(rootView, id);
    }
    id = R.id.saveButton;
    View saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      return missing(rootView, id);
    }
    id = R.id.saveJpeg;
    View saveJpeg = ViewBindings.findChildViewById(rootView, id);
    if (saveJpeg == null) {
      return missing(rootView, id);
    }
    id = R.id.saveOptions;
    View saveOptions = ViewBindings.findChildViewById(rootView, id);
    if (saveOptions == null) {
      return missing(rootView, id);
    }
    id = R.id.savePng;
    View savePng = ViewBindings.findChildViewById(rootView, id);
    if (savePng == null) {
      return missing(rootView, id);
    }
    id = R.id.shareButton;
    View shareButton = ViewBindings.findChildViewById(rootView, id);
    if (shareButton == null) {
      return missing(rootView, id);
    }
    // The cast throws if the layout's root is not a LinearLayout.
    return new ActivityGoToMainBinding((LinearLayout) rootView, backButton, deleteButton, editButton, homeButton, progressBar, resultImage, saveButton, saveJpeg, saveOptions, savePng, shareButton);
  }

  /**
   * Never returns. The type parameter lets each bind branch use it as its return value.
   */
  private static <T> T missing(View rootView, int id) {
    // getResourceName gives the package, type and entry name of the ID for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
