/*
 * Binds the home screen's layout, whose root is a DrawerLayout, to eighteen named child views: a
 * photo list, three frame containers, seven click areas, menu controls and selection widgets.
 * inflate builds the tree and passes its root to bind, which searches below the root for each id
 * in field order and throws on the first absent one. Once all are found, the root is cast and
 * stored twice, as root and as drawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout home, in the shape of a generated one. */
public final class HomeBinding {
  /**
   * root and drawerLayout always hold the same object, since bind passes the one cast root to
   * both; calls through either act on the same drawer.
   */
  public final DrawerLayout root;
  public final DrawerLayout drawerLayout;
  public final View addPhoto;
  /**
   * adContainer, bannerContainer and emptyAdContainer are typed FrameLayout so callers can add
   * child views to them; a view of another class under these ids fails when bind assigns it.
   */
  public final FrameLayout adContainer;
  public final FrameLayout bannerContainer;
  /**
   * bind requires all seven click areas, so removing any one of them from the layout makes bind
   * throw.
   */
  public final View clickArea1;
  public final View clickArea2;
  public final View clickArea3;
  public final View clickArea4;
  public final View clickArea5;
  public final View clickArea6;
  public final View clickArea7;
  public final View deleteBt;
  public final View empty;
  public final FrameLayout emptyAdContainer;
  public final View menu;
  public final View menuClose;
  /**
   * rv is typed RecyclerView, so callers can set its adapter and layout manager without casting.
   */
  public final RecyclerView rv;
  public final TextView selectCount;

  /**
   * Private, so bind is the only place that builds an instance, after every lookup has succeeded.
   */
  private HomeBinding(DrawerLayout root, DrawerLayout drawerLayout, View addPhoto, FrameLayout adContainer, FrameLayout bannerContainer, View clickArea1, View clickArea2, View clickArea3, View clickArea4, View clickArea5, View clickArea6, View clickArea7, View deleteBt, View empty, FrameLayout emptyAdContainer, View menu, View menuClose, RecyclerView rv, TextView selectCount) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.addPhoto = addPhoto;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.clickArea1 = clickArea1;
    this.clickArea2 = clickArea2;
    this.clickArea3 = clickArea3;
    this.clickArea4 = clickArea4;
    this.clickArea5 = clickArea5;
    this.clickArea6 = clickArea6;
    this.clickArea7 = clickArea7;
    this.deleteBt = deleteBt;
    this.empty = empty;
    this.emptyAdContainer = emptyAdContainer;
    this.menu = menu;
    this.menuClose = menuClose;
    this.rv = rv;
    this.selectCount = selectCount;
  }

  public static HomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // bind's cast to DrawerLayout needs the layout's own root, and inflate returns that root only
    // when attach is false; attaching is done by hand below.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with clickArea3 and menu both absent, the exception names clickArea3, because the
   * lookups run from addPhoto down to selectCount.
   */
  public static HomeBinding bind(View rootView) {
    int id;
    id = R.id.addPhoto;
    View addPhoto = ViewBindings.findChildViewById(rootView, id);
    if (addPhoto == null) {
      return missing(rootView, id);
    }
    id = R.id.adContainer;
    FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.bannerContainer;
    FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
    if (bannerContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.clickArea1;
    View clickArea1 = ViewBindings.findChildViewById(rootView, id);
    if (clickArea1 == null) {
      return missing(rootView, id);
    }
    id = R.id.clickArea2;
    View clickArea2 = ViewBindings.findChildViewById(rootView, id);
    if (clickArea2 == null) {
      return missing(rootView, id);
    }
    id = R.id.clickArea3;
    View clickArea3 = ViewBindings.findChildViewById(rootView, id);
    if (clickArea3 == null) {
      return missing(rootView, id);
    }
    id = R.id.clickArea4;
    View clickArea4 = ViewBindings.findChildViewById(rootView, id);
    if (clickArea4 == null) {
      return missing(rootView, id);
    }
    id = R.id.clickArea5;
    View clickArea5 = ViewBindings.findChildViewById(rootView, id);
    if (clickArea5 == null) {
      return missing(rootView, id);
    }
    id = R.id.clickArea6;
    View clickArea6 = ViewBindings.findChildViewById(rootView, id);
    if (clickArea6 == null) {
      return missing(rootView, id);
    }
    id = R.id.clickArea7;
    View clickArea7 = ViewBindings.findChildViewById(rootView, id);
    if (clickArea7 == null) {
      return missing(rootView, id);
    }
    id = R.id.deleteBt;
    View deleteBt = ViewBindings.findChildViewById(rootView, id);
    if (deleteBt == null) {
      return missing(rootView, id);
    }
    id = R.id.empty;
    View empty = ViewBindings.findChildViewById(rootView, id);
    if (empty == null) {
      return missing(rootView, id);
    }
    id = R.id.emptyAdContainer;
    FrameLayout emptyAdContainer = ViewBindings.findChildViewById(rootView, id);
    if (emptyAdContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.menu;
    View menu = ViewBindings.findChildViewById(rootView, id);
    if (menu == null) {
      return missing(rootView, id);
    }
    id = R.id.menuClose;
    View menuClose = ViewBindings.findChildViewById(rootView, id);
    if (menuClose == null) {
      return missing(rootView, id);
    }
    id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      return missing(rootView, id);
    }
    id = R.id.selectCount;
    TextView selectCount = ViewBindings.findChildViewById(rootView, id);
    if (selectCount == null) {
      return missing(rootView, id);
    }
    // The cast comes after all lookups, so a root of the wrong class fails with a
    // ClassCastException, not a missing-view error.
    return new HomeBinding((DrawerLayout) rootView, (DrawerLayout) rootView, addPhoto, adContainer, bannerContainer, clickArea1, clickArea2, clickArea3, clickArea4, clickArea5, clickArea6, clickArea7, deleteBt, empty, emptyAdContainer, menu, menuClose, rv, selectCount);
  }

  /**
   * Always throws; the generic return lets each check read return missing(...).
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
