/*
 * Binds one list item layout: a FrameLayout root holding two ImageViews, itemImage and selectMark.
 * inflate builds the tree and hands its root to bind, which finds both children by id, throws
 * naming the first absent one, and then casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout rv_item, in the shape of a generated one. */
public final class RvItemBinding {
  public final FrameLayout root;
  public final ImageView itemImage;
  public final ImageView selectMark;

  private RvItemBinding(FrameLayout root, ImageView itemImage, ImageView selectMark) {
    this.root = root;
    this.itemImage = itemImage;
    this.selectMark = selectMark;
  }

  public static RvItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach false gives the root layout params from that parent while
   * leaving it detached, which is the state a RecyclerView adapter item needs.
   */
  public static RvItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RvItemBinding bind(View rootView) {
    int id;
    id = R.id.itemImage;
    ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
    if (itemImage == null) {
      return missing(rootView, id);
    }
    id = R.id.selectMark;
    ImageView selectMark = ViewBindings.findChildViewById(rootView, id);
    if (selectMark == null) {
      return missing(rootView, id);
    }
    return new RvItemBinding((FrameLayout) rootView, itemImage, selectMark);
  }

  /**
   * Never returns; the type parameter only satisfies bind's return.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
