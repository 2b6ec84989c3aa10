/*
 * Handles edit-screen toolbar clicks chosen by the type code: 0 is back, 1 saves a JPEG in a
 * coroutine, and any other value undoes the newest step. Undo uses the same MainEditActivity state
 * as the redo in MainEditMenuListener: bitmap histories for gallery, color and library, text and
 * sticker view lists, and the undoTags and redoTags order lists. An undo reads the last tag of
 * undoTags, moves that kind's newest entry to its redo list, then pops the tag and pushes it onto
 * redoTags, the exact reverse of a redo.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;
import editmode.Analytics;
import kotlin.jvm.internal.Intrinsics;
import sticker.StickerView;
import sticker.TextSticker;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MainEditToolbarListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 back, 1 save, anything else undo.
     */
    public final int type;
    /**
     * Activity whose binding, lifecycle scope and undo/redo lists the branches use.
     */
    public final MainEditActivity activity;

    public MainEditToolbarListener(MainEditActivity mainEditActivity, int type) {
        this.type = type;
        this.activity = mainEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainEditActivity activity = this.activity;
                // An open panel is closed first, and only a click with no panel showing reaches
                // the panel controller's back handling.
                if (activity.getBinding().panel.getVisibility() == View.VISIBLE) {
                    activity.getBinding().panel.setVisibility(View.GONE);
                    return;
                }
                // Hands the press to the activity's OnBackPressedDispatcher, which runs its
                // registered back callbacks.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                MainEditActivity activity = this.activity;
                Analytics.tracker.logEvent("save_jpeg", null);
                // The save runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed, and the click returns without waiting.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> MainEditSaveJpegCoroutineKt.MainEditSaveJpegCoroutine(activity, c));
                return;
            }
            default: {
                // Undo: move the newest entry of the matching history to its redo list and show the image now on top
                MainEditActivity activity = this.activity;
                // Stays true once an image has been shown; false means both competing tags were
                // found and their order must decide.
                boolean imageSet = true;
                // Gallery undo needs more than one gallery bitmap, so the first one is never moved
                // off by this branch, and the last undo tag must be gallery_Ray; otherwise the
                // later checks run, and if none matches the click does nothing.
                if (activity.galleryUndo.size() > 1 && Intrinsics.areEqual(CollectionsKt.last(activity.undoTags), "gallery_Ray")) {
                    ArrayList<Bitmap> galleryRedo = activity.galleryRedo;
                    ArrayList<Bitmap> galleryUndo = activity.galleryUndo;
                    galleryRedo.add(galleryUndo.remove(galleryUndo.size() - 1));
                    // The remaining gallery top is shown directly when color holds at most one
                    // bitmap and either gallery still has more than one or library at most one.
                    // Example: gallery [g0, g1], library [l0, l1], color [c0]: after the move
                    // gallery is [g0] and library has 2, so the tag search runs.
                    if ((activity.galleryUndo.size() != 1 || activity.libraryUndo.size() <= 1) && activity.colorUndo.size() <= 1) {
                        activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                    } else {
                        // Tags newest first, leaving out the oldest one
                        ArrayList<String> reversedTags = new ArrayList<>();
                        // With undoTags [a, library_Ray, gallery_Ray] this gives [gallery_Ray,
                        // library_Ray]; the gallery tag being undone is still last and is removed
                        // only after the image is chosen.
                        int lastIndex = activity.undoTags.size() - 1;
                        if (1 <= lastIndex) {
                            int index = lastIndex;
                            while (true) {
                                reversedTags.add(activity.undoTags.get(index));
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
                        // In the example libraryIndex is 1 and colorIndex -1, so l1, the library
                        // top, is shown; no library tag shows the color top even when no color tag
                        // exists.
                        if (libraryIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                        } else if (colorIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                        } else {
                            imageSet = false;
                        }
                        // With both present, the lower index, the more recently recorded tag,
                        // picks the kind whose top bitmap is shown.
                        if (libraryIndex > colorIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                        } else if (libraryIndex < colorIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                        }
                    }
                    ArrayList<String> undoTags = activity.undoTags;
                    // Popping the tag only after the image is chosen keeps it in the search above;
                    // pushing it onto redoTags lets the next redo replay this step.
                    undoTags.remove(undoTags.size() - 1);
                    activity.redoTags.add("gallery_Ray");
                    return;
                } else if (activity.colorUndo.size() > 1 && Intrinsics.areEqual(CollectionsKt.last(activity.undoTags), "color_Ray")) {
                    ArrayList<Bitmap> colorRedo = activity.colorRedo;
                    ArrayList<Bitmap> colorUndo = activity.colorUndo;
                    colorRedo.add(colorUndo.remove(colorUndo.size() - 1));
                    if ((activity.colorUndo.size() != 1 || activity.libraryUndo.size() <= 1) && activity.galleryUndo.size() <= 1) {
                        activity.getBinding().previewImage.setImageBitmap(activity.colorUndo.get(activity.colorUndo.size() - 1));
                    } else {
                        // Tags newest first, leaving out the oldest one
                        ArrayList<String> reversedTags = new ArrayList<>();
                        int lastIndex = activity.undoTags.size() - 1;
                        if (1 <= lastIndex) {
                            int index = lastIndex;
                            while (true) {
                                reversedTags.add(activity.undoTags.get(index));
                                int next = index - 1;
                                if (1 > next) {
                                    break;
                                } else {
                                    index = next;
                                }
                            }
                        }
                        int libraryIndex = reversedTags.indexOf("library_Ray");
                        int galleryIndex = reversedTags.indexOf("gallery_Ray");
                        // A missing library tag shows the gallery top, a missing gallery tag the
                        // library top; with both present, the more recent tag wins.
                        if (libraryIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                        } else if (galleryIndex == -1) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                        } else {
                            imageSet = false;
                        }
                        if (libraryIndex > galleryIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.galleryUndo.get(activity.galleryUndo.size() - 1));
                        } else if (libraryIndex < galleryIndex && !imageSet) {
                            activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                        }
                    }
                    ArrayList<String> undoTags = activity.undoTags;
                    undoTags.remove(undoTags.size() - 1);
                    activity.redoTags.add("color_Ray");
                    return;
                } else if (activity.libraryUndo.size() > 1 && Intrinsics.areEqual(CollectionsKt.last(activity.undoTags), "library_Ray")) {
                    ArrayList<Bitmap> libraryRedo = activity.libraryRedo;
                    ArrayList<Bitmap> libraryUndo = activity.libraryUndo;
                    libraryRedo.add(libraryUndo.remove(libraryUndo.size() - 1));
                    if ((activity.libraryUndo.size() != 1 || activity.colorUndo.size() <= 1) && activity.galleryUndo.size() <= 1) {
                        activity.getBinding().previewImage.setImageBitmap(activity.libraryUndo.get(activity.libraryUndo.size() - 1));
                    } else {
                        // Tags newest first, leaving out the oldest one
                        ArrayList<String> reversedTags = new ArrayList<>();
                        int lastIndex = activity.undoTags.size() - 1;
                        if (1 <= lastIndex) {
                            int index = lastIndex;
                            while (true) {
                                reversedTags.add(activity.undoTags.get(index));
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
                        // No color tag shows the gallery top, no gallery tag the color top.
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
                    ArrayList<String> undoTags = activity.undoTags;
                    undoTags.remove(undoTags.size() - 1);
                    activity.redoTags.add("library_Ray");
                    return;
                } else if (activity.textUndo.size() > 0 && Intrinsics.areEqual(CollectionsKt.last(activity.undoTags), "text_Ray")) {
                    RelativeLayout relativeLayout = activity.getBinding().textLayer;
                    ArrayList<TextSticker> textUndo = activity.textUndo;
                    // The newest text view is taken off textLayer and kept in textRedo, so a redo
                    // can add the same object back.
                    relativeLayout.removeView(textUndo.get(textUndo.size() - 1));
                    ArrayList<TextSticker> textRedo = activity.textRedo;
                    textRedo.add(textUndo.remove(textUndo.size() - 1));
                    ArrayList<String> undoTags = activity.undoTags;
                    undoTags.remove(undoTags.size() - 1);
                    activity.redoTags.add("text_Ray");
                    return;
                } else if (activity.stickerUndo.size() <= 0 || !Intrinsics.areEqual(CollectionsKt.last(activity.undoTags), "sticker_Ray")) {
                    return;
                } else {
                    RelativeLayout relativeLayout = activity.getBinding().stickerLayer;
                    ArrayList<StickerView> stickerUndo = activity.stickerUndo;
                    // As with text, the sticker view leaves stickerLayer and is kept on
                    // stickerRedo for a later redo.
                    relativeLayout.removeView(stickerUndo.get(stickerUndo.size() - 1));
                    ArrayList<StickerView> stickerRedo = activity.stickerRedo;
                    stickerRedo.add(stickerUndo.remove(stickerUndo.size() - 1));
                    ArrayList<String> undoTags = activity.undoTags;
                    undoTags.remove(undoTags.size() - 1);
                    activity.redoTags.add("sticker_Ray");
                    return;
                }
            }
        }
    }
}
