/*
 * Handles three edit-screen menu clicks chosen by the type code: 0 saves a PNG in a coroutine, 1
 * asks before clearing, and any other value redoes the newest undone step. Redo works on shared
 * state in MainEditActivity: per-kind undo and redo lists of bitmaps (gallery, color, library) and
 * of text and sticker views, plus undoTags and redoTags, which record which kind each step was. A
 * redo reads the last tag of redoTags, moves that kind's newest redo entry onto its undo list,
 * then pops the tag and pushes it onto undoTags, so both tag lists stay in step with the entry
 * lists.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import editmode.Analytics;
import kotlin.jvm.internal.Intrinsics;
import sticker.StickerView;
import sticker.TextSticker;

import photobackgrounderaser.objectremoval.cropphotoscut.R;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MainEditMenuListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0, 1, or anything else for redo.
     */
    public final int type;
    /**
     * Activity whose lifecycle scope, strings and undo/redo lists the branches read and change.
     */
    public final MainEditActivity activity;

    public MainEditMenuListener(MainEditActivity mainEditActivity, int type) {
        this.type = type;
        this.activity = mainEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainEditActivity activity = this.activity;
                Analytics.tracker.logEvent("save_png", null);
                // The save runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed, and the click returns at once without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> MainEditSavePngCoroutineKt.MainEditSavePngCoroutine(activity, c));
                return;
            }
            case 1: {
                MainEditActivity activity = this.activity;
                // Confirmation dialog shown before clearing the edit.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
                builder.setTitle(activity.getString(R.string.warning));
                builder.setMessage(activity.getString(R.string.progress_will));
                // Html.fromHtml lets the button strings carry HTML markup; the yes label sits on
                // the negative button with ClearDialogClickListener, while no on the neutral
                // button goes only to CancelDialogListener.instance.
                builder.setNeutralButton(Html.fromHtml(activity.getString(R.string.no)), CancelDialogListener.instance);
                builder.setNegativeButton(Html.fromHtml(activity.getString(R.string.yes)), new ClearDialogClickListener(activity));
                builder.show();
                return;
            }
            default: {
                // Redo: move the newest entry of the matching redo list back to its history and show the image now on top
                MainEditActivity activity = this.activity;
                // Stays true once a branch below has shown an image; set false when both competing
                // kinds appear among the tags and their order must settle which top bitmap to
                // show.
                boolean imageSet = true;
                // The kind is chosen only by the last tag in redoTags; the gallery redo also needs
                // more than one entry in galleryRedo, otherwise the click falls through to the
                // other checks, which all fail on the tag, and nothing changes.
                if (activity.galleryRedo.size() > 1 && Intrinsics.areEqual(CollectionsKt.last(activity.redoTags), "gallery_Ray")) {
                    ArrayList<Bitmap> galleryUndo = activity.galleryUndo;
                    ArrayList<Bitmap> galleryRedo = activity.galleryRedo;
                    galleryUndo.add(galleryRedo.remove(galleryRedo.size() - 1));
                    // The redone step is the newest, so the gallery top it restored is shown.
                    if (activity.galleryUndo.size() > 1) {
                        activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                    } else {
                        // Tags newest first, leaving out the oldest one
                        ArrayList<String> reversedTags = new ArrayList<>();
                        // Example: redoTags [a, color_Ray, library_Ray, gallery_Ray] gives
                        // [gallery_Ray, library_Ray, color_Ray]; the gallery tag being redone is
                        // still last here and is removed only below, and with fewer than two tags
                        // the list stays empty.
                        int lastIndex = activity.redoTags.size() - 1;
                        if (1 <= lastIndex) {
                            int index = lastIndex;
                            while (true) {
                                reversedTags.add(activity.redoTags.get(index));
                                int next = index - 1;
                                if (1 > next) {
                                    break;
                                } else {
                                    index = next;
                                }
                            }
                        }
                        int libraryIndex = reversedTags.indexOf("library_Ray");
                        int colorIndex = reversedTags.indexOf("color_Ray");
                        // A kind missing from the tags decides at once: no library tag shows the
                        // color top, even when no color tag exists either; otherwise no color tag
                        // shows the library top.
                        if (libraryIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                        } else if (colorIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                        } else {
                            imageSet = false;
                        }
                        // When both were found, the lower index is the more recently recorded tag
                        // and its kind's top is shown: in the example libraryIndex 1 < colorIndex
                        // 2, so libraryUndo's last bitmap appears.
                        if (libraryIndex > colorIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                        } else if (libraryIndex < colorIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                        }
                    }
                    ArrayList<String> redoTags = activity.redoTags;
                    // Drops the redone tag and records it on undoTags, so the next undo reverses
                    // this step first.
                    redoTags.remove(redoTags.size() - 1);
                    activity.undoTags.add("gallery_Ray");
                    return;
                } else if (activity.colorRedo.size() > 1 && Intrinsics.areEqual(CollectionsKt.last(activity.redoTags), "color_Ray")) {
                    ArrayList<Bitmap> colorUndo = activity.colorUndo;
                    ArrayList<Bitmap> colorRedo = activity.colorRedo;
                    colorUndo.add(colorRedo.remove(colorRedo.size() - 1));
                    if (activity.colorUndo.size() > 1) {
                        activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                    } else {
                        // Tags newest first, leaving out the oldest one
                        ArrayList<String> reversedTags = new ArrayList<>();
                        int lastIndex = activity.redoTags.size() - 1;
                        if (1 <= lastIndex) {
                            int index = lastIndex;
                            while (true) {
                                reversedTags.add(activity.redoTags.get(index));
                                int next = index - 1;
                                if (1 > next) {
                                    break;
                                } else {
                                    index = next;
                                }
                            }
                        }
                        // A missing library tag shows the gallery top, a missing gallery tag the
                        // library top; with both present, the more recent tag wins.
                        int libraryIndex = reversedTags.indexOf("library_Ray");
                        int galleryIndex = reversedTags.indexOf("gallery_Ray");
                        if (libraryIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                        } else if (galleryIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                        } else {
                            imageSet = false;
                        }
                        if (libraryIndex > galleryIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                            // Debug logs mark which tie-break branch chose the image.
                            Log.d("nvjsdvsdv", "3");
                        } else if (libraryIndex < galleryIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                            Log.d("nvjsdvsdv", "4");
                        }
                    }
                    ArrayList<String> redoTags = activity.redoTags;
                    redoTags.remove(redoTags.size() - 1);
                    activity.undoTags.add("color_Ray");
                    return;
                } else if (activity.libraryRedo.size() > 1 && Intrinsics.areEqual(CollectionsKt.last(activity.redoTags), "library_Ray")) {
                    ArrayList<Bitmap> libraryUndo = activity.libraryUndo;
                    ArrayList<Bitmap> libraryRedo = activity.libraryRedo;
                    libraryUndo.add(libraryRedo.remove(libraryRedo.size() - 1));
                    if (activity.libraryUndo.size() > 1) {
                        activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                    } else {
                        // Tags newest first, leaving out the oldest one
                        ArrayList<String> reversedTags = new ArrayList<>();
                        int lastIndex = activity.redoTags.size() - 1;
                        if (1 <= lastIndex) {
                            int index = lastIndex;
                            while (true) {
                                reversedTags.add(activity.redoTags.get(index));
                                int next = index - 1;
                                if (1 > next) {
                                    break;
                                } else {
                                    index = next;
                                }
                            }
                        }
                        int colorIndex = reversedTags.indexOf("color_Ray");
                        int galleryIndex = reversedTags.indexOf("gallery_Ray");
                        // No color tag shows the gallery top, even when no gallery tag exists
                        // either.
                        if (colorIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                        } else if (galleryIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                        } else {
                            imageSet = false;
                        }
                        if (colorIndex > galleryIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                        } else if (colorIndex < galleryIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                        }
                    }
                    ArrayList<String> redoTags = activity.redoTags;
                    redoTags.remove(redoTags.size() - 1);
                    activity.undoTags.add("library_Ray");
                    return;
                } else if (activity.textRedo.size() > 0 && Intrinsics.areEqual(CollectionsKt.last(activity.redoTags), "text_Ray")) {
                    RelativeLayout relativeLayout = activity.getBinding().textLayer;
                    ArrayList<TextSticker> textRedo = activity.textRedo;
                    // The view is re-added to textLayer before it is moved; it is read with get,
                    // so the same object is then taken off textRedo and appended to textUndo.
                    relativeLayout.addView(textRedo.get(textRedo.size() - 1));
                    ArrayList<TextSticker> textUndo = activity.textUndo;
                    textUndo.add(textRedo.remove(textRedo.size() - 1));
                    ArrayList<String> redoTags = activity.redoTags;
                    redoTags.remove(redoTags.size() - 1);
                    activity.undoTags.add("text_Ray");
                    return;
                } else if (activity.stickerRedo.size() <= 0 || !Intrinsics.areEqual(CollectionsKt.last(activity.redoTags), "sticker_Ray")) {
                    return;
                } else {
                    RelativeLayout relativeLayout = activity.getBinding().stickerLayer;
                    ArrayList<StickerView> stickerRedo = activity.stickerRedo;
                    // As with text, the sticker view goes back onto stickerLayer, then moves from
                    // stickerRedo to stickerUndo.
                    relativeLayout.addView(stickerRedo.get(stickerRedo.size() - 1));
                    ArrayList<StickerView> stickerUndo = activity.stickerUndo;
                    stickerUndo.add(stickerRedo.remove(stickerRedo.size() - 1));
                    ArrayList<String> redoTags = activity.redoTags;
                    redoTags.remove(redoTags.size() - 1);
                    activity.undoTags.add("sticker_Ray");
                    return;
                }
            }
        }
    }
}
