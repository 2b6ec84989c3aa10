/*
 * Gives the editor screen typed access to the views of activity_main_edit: the canvas with its
 * sticker and text layers, the item list, the preview, and the tool and save buttons. bind looks
 * them up in a fixed order and stops at the first missing one, throwing with its resource name.
 * inflate inflates the layout and always ends in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout activity_main_edit, in the shape of a generated one. */
public final class ActivityMainEditBinding {
  /**
   * Root of the layout; bind casts the view it is given to this type.
   */
  public final LinearLayout root;
  public final View backButton;
  public final View backgroundsButton;
  /**
   * The canvas container is a FrameLayout and the two layers below are RelativeLayouts, so child
   * views can be added to them through the binding.
   */
  public final FrameLayout canvasLayout;
  public final View clearButton;
  public final View colorButton;
  public final View galleryButton;
  /**
   * Typed as RecyclerView, so an adapter and a layout manager can be set on it directly.
   */
  public final RecyclerView itemList;
  public final View panel;
  public final ImageView previewImage;
  public final View redoButton;
  public final View saveJpegButton;
  public final View savePngButton;
  /**
   * This field holds a RelativeLayout from the layout file; it is not a StickerLayer instance.
   */
  public final RelativeLayout stickerLayer;
  public final View stickersButton;
  public final View textButton;
  public final RelativeLayout textLayer;
  public final View undoButton;

  /**
   * Takes the views in field order and stores them unchanged.
   */
  private ActivityMainEditBinding(LinearLayout root, View backButton, View backgroundsButton, FrameLayout canvasLayout, View clearButton, View colorButton, View galleryButton, RecyclerView itemList, View panel, ImageView previewImage, View redoButton, View saveJpegButton, View savePngButton, RelativeLayout stickerLayer, View stickersButton, View textButton, RelativeLayout textLayer, View undoButton) {
    this.root = root;
    this.backButton = backButton;
    this.backgroundsButton = backgroundsButton;
    this.canvasLayout = canvasLayout;
    this.clearButton = clearButton;
    this.colorButton = colorButton;
    this.galleryButton = galleryButton;
    this.itemList = itemList;
    this.panel = panel;
    this.previewImage = previewImage;
    this.redoButton = redoButton;
    this.saveJpegButton = saveJpegButton;
    this.savePngButton = savePngButton;
    this.stickerLayer = stickerLayer;
    this.stickersButton = stickersButton;
    this.textButton = textButton;
    this.textLayer = textLayer;
    this.undoButton = undoButton;
  }

  public static ActivityMainEditBinding inflate(LayoutInflater inflater) {
    // The same as passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityMainEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent, the view is added to parent afterwards
    // by addView.
    View root = inflater.inflate(R.layout.activity_main_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacks redoButton, the nine checks before it pass, the check for
   * redoButton throws with its name, and the later IDs are never looked up.
   */
  public static ActivityMainEditBinding bind(View rootView) {
    int id;
    // The checks follow the alphabetical order of the IDs, which is also the constructor's
    // argument order, so when several views are missing, the first in this order is the one
    // reported.
    id = R.id.backButton;
    View backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      return missing(rootView, id);
    }
    id = R.id.backgroundsButton;
    View backgroundsButton = ViewBindings.findChildViewById(rootView, id);
    if (backgroundsButton == null) {
      return missing(rootView, id);
    }
    id = R.id.canvasLayout;
    // The expected type comes from the variable, so a view of another class under this ID throws
    // ClassCastException here instead of returning through missing().
    FrameLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
    if (canvasLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.clearButton;
    View clearButton = ViewBindings.findChildViewById(rootView, id);
    if (clearButton == null) {
      return missing(rootView, id);
    }
    id = R.id.colorButton;
    View colorButton = ViewBindings.findChildViewById(rootView, id);
    if (colorButton == null) {
      return missing(rootView, id);
    }
    id = R.id.galleryButton;
    View galleryButton = ViewBindings.findChildViewById(rootView, id);
    if (galleryButton == null) {
      return missing(rootView, id);
    }
    id = R.id.itemList;
    // Only a null result goes to missing(); a found view of the wrong type fails at the
    // assignment.
    RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
    if (itemList == null) {
      return missing(rootView, id);
    }
    id = R.id.panel;
    View panel = ViewBindings.findChildViewById(rootView, id);
    if (panel == null) {
      return missing(rootView, id);
    }
    id = R.id.previewImage;
    ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
    if (previewImage == null) {
      return missing(rootView, id);
    }
    id = R.id.redoButton;
    View redoButton = ViewBindings.findChildViewById(rootView, id);
    if (redoButton == null) {
      return missing(rootView, id);
    }
    id = R.id.saveJpegButton;
    View saveJpegButton = ViewBindings.findChildViewById(rootView, id);
    if (saveJpegButton == null) {
      return missing(rootView, id);
    }
    id = R.id.savePngButton;
    View savePngButton = ViewBindings.findChildViewById(rootView, id);
    if (savePngButton == null) {
      return missing(rootView, id);
    }
    id = R.id.stickerLayer;
    // stickerLayer and textLayer must both be RelativeLayouts in the XML, or these assignments
    // throw.
    RelativeLayout stickerLayer = ViewBindings.findChildViewById(rootView, id);
    if (stickerLayer == null) {
      return missing(rootView, id);
    }
    id = R.id.stickersButton;
    View stickersButton = ViewBindings.findChildViewById(rootView, id);
    if (stickersButton == null) {
      return missing(rootView, id);
    }
    id = R.id.textButton;
    View textButton = ViewBindings.findChildViewById(rootView, id);
    if (textButton == null) {
      return missing(rootView, id);
    }
    id = R.id.textLayer;
    RelativeLayout textLayer = ViewBindings.findChildViewById(rootView, id);
    if (textLayer == null) {
      return missing(rootView, id);
    }
    id = R.id.undoButton;
    View undoButton = ViewBindings.findChildViewById(rootView, id);
    if (undoButton == null) {
      return missing(rootView, id);
    }
    // Every local is non-null here; the only check left is the cast of the root.
    return new ActivityMainEditBinding((LinearLayout) rootView, backButton, backgroundsButton, canvasLayout, clearButton, colorButton, galleryButton, itemList, panel, previewImage, redoButton, saveJpegButton, savePngButton, stickerLayer, stickersButton, textButton, textLayer, undoButton);
  }

  /**
   * Declared to return T so it fits any bind branch, but it always throws.
   */
  private static <T> T missing(View rootView, int id) {
    // The message carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
