/*
 * Inflates or wraps the remover screen's layout and resolves its fifteen views once into public
 * final fields, so callers read them without repeated lookups. Both inflate overloads end in bind,
 * which searches below the root for each resource id in a fixed order and stops at the first id it
 * cannot find by throwing through missing. The root itself is cast to LinearLayout only after
 * every child is found, so a root of the wrong class fails with a ClassCastException rather than a
 * missing-view error.
 */
package databinding;

import ab.mp4u.cutpastephoto.ui.view.CursorView;
import ab.mp4u.cutpastephoto.ui.view.EditorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.viewbinding.ViewBindings;
import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The view binding of layout activity_main_remover, in the shape of a generated one. */
public final class ActivityMainRemoverBinding {
  /**
   * The root held here is the same object that was passed to bind, only cast.
   */
  public final LinearLayout root;
  public final View applyButton;
  public final View autoButton;
  public final View backButton;
  public final View brushOptionsLayout;
  /**
   * brushSizeBar, cursorView and editorView have their classes checked when bind assigns the
   * generic lookup result, so another view class under one of these ids fails with a
   * ClassCastException.
   */
  public final SeekBar brushSizeBar;
  public final View brushSizeLayout;
  public final CursorView cursorView;
  public final EditorView editorView;
  public final View eraserButton;
  public final View progressLayout;
  public final View redoButton;
  public final View resetButton;
  public final View restoreButton;
  public final View undoButton;

  /**
   * Private, so bind is the only place that builds an instance, and only after every lookup
   * returned a non-null view.
   */
  private ActivityMainRemoverBinding(LinearLayout root, View applyButton, View autoButton, View backButton, View brushOptionsLayout, SeekBar brushSizeBar, View brushSizeLayout, CursorView cursorView, EditorView editorView, View eraserButton, View progressLayout, View redoButton, View resetButton, View restoreButton, View undoButton) {
    this.root = root;
    this.applyButton = applyButton;
    this.autoButton = autoButton;
    this.backButton = backButton;
    this.brushOptionsLayout = brushOptionsLayout;
    this.brushSizeBar = brushSizeBar;
    this.brushSizeLayout = brushSizeLayout;
    this.cursorView = cursorView;
    this.editorView = editorView;
    this.eraserButton = eraserButton;
    this.progressLayout = progressLayout;
    this.redoButton = redoButton;
    this.resetButton = resetButton;
    this.restoreButton = restoreButton;
    this.undoButton = undoButton;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays detached.
   */
  public static ActivityMainRemoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainRemoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // it without adding it. With attach true inflate would return the parent instead, and bind
    // needs the layout's own root, so adding happens below.
    View root = inflater.inflate(R.layout.activity_main_remover, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids. findChildViewById looks only below rootView,
   * never at rootView itself. Example: if brushSizeBar and undoButton are both absent, the error
   * names brushSizeBar, because the lookups run top to bottom.
   */
  public static ActivityMainRemoverBinding bind(View rootView) {
    // Holds the id currently being looked up, so missing can name it in its message.
    int id;
    id = R.id.applyButton;
    View applyButton = ViewBindings.findChildViewById(rootView, id);
    if (applyButton == null) {
      return missing(rootView, id);
    }
    id = R.id.autoButton;
    View autoButton = ViewBindings.findChildViewById(rootView, id);
    if (autoButton == null) {
      return missing(rootView, id);
    }
    id = R.id.backButton;
    View backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      return missing(rootView, id);
    }
    id = R.id.brushOptionsLayout;
    View brushOptionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (brushOptionsLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.brushSizeBar;
    SeekBar brushSizeBar = ViewBindings.findChildViewById(rootView, id);
    if (brushSizeBar == null) {
      return missing(rootView, id);
    }
    id = R.id.brushSizeLayout;
    View brushSizeLayout = ViewBindings.findChildViewById(rootView, id);
    if (brushSizeLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.cursorView;
    CursorView cursorView = ViewBindings.findChildViewById(rootView, id);
    if (cursorView == null) {
      return missing(rootView, id);
    }
    id = R.id.editorView;
    EditorView editorView = ViewBindings.findChildViewById(rootView, id);
    if (editorView == null) {
      return missing(rootView, id);
    }
    id = R.id.eraserButton;
    View eraserButton = ViewBindings.findChildViewById(rootView, id);
    if (eraserButton == null) {
      return missing(rootView, id);
    }
    id = R.id.progressLayout;
    View progressLayout = ViewBindings.findChildViewById(rootView, id);
    if (progressLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.redoButton;
    View redoButton = ViewBindings.findChildViewById(rootView, id);
    if (redoButton == null) {
      return missing(rootView, id);
    }
    id = R.id.resetButton;
    View resetButton = ViewBindings.findChildViewById(rootView, id);
    if (resetButton == null) {
      return missing(rootView, id);
    }
    id = R.id.restoreButton;
    View restoreButton = ViewBindings.findChildViewById(rootView, id);
    if (restoreButton == null) {
      return missing(rootView, id);
    }
    id = R.id.undoButton;
    View undoButton = ViewBindings.findChildViewById(rootView, id);
    if (undoButton == null) {
      return missing(rootView, id);
    }
    return new ActivityMainRemoverBinding((LinearLayout) rootView, applyButton, autoButton, backButton, brushOptionsLayout, brushSizeBar, brushSizeLayout, cursorView, editorView, eraserButton, progressLayout, redoButton, resetButton, restoreButton, undoButton);
  }

  /**
   * Always throws. The type parameter only lets bind write return missing(...) for its own return
   * type. getResourceName turns the numeric id into its full resource name for the message.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
