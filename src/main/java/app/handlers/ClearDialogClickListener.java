/*
 * Resets the edit screen to its starting image when a dialog button is pressed, whichever button
 * it is. Each of the six bitmap history lists (gallery, colour and library, undo and redo) is
 * emptied and then refilled with the activity's shared static base bitmap, so each one ends
 * holding that single entry. The text and sticker histories and both tag lists are simply emptied.
 * The preview then shows the base image again, and the sticker and text layers lose all their
 * child views.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import sticker.StickerView;
import sticker.TextSticker;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ClearDialogClickListener implements DialogInterface.OnClickListener {
    public final MainEditActivity activity;

    public ClearDialogClickListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainEditActivity editActivity = this.activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        ArrayList<Bitmap> galleryUndoList = editActivity.galleryUndo;
        // Passing a list to its own removeAll empties it, and the base bitmap added next leaves
        // exactly one entry in it.
        galleryUndoList.removeAll(galleryUndoList);
        ArrayList<Bitmap> galleryUndoTarget = editActivity.galleryUndo;
        Bitmap galleryUndoBase = MainEditActivity.baseBitmap;
        // checkNotNull throws if the static base bitmap is null, and by then the lists before this
        // point have already been cleared.
        Intrinsics.checkNotNull(galleryUndoBase);
        galleryUndoTarget.add(galleryUndoBase);
        ArrayList<Bitmap> galleryRedoList = editActivity.galleryRedo;
        galleryRedoList.removeAll(galleryRedoList);
        ArrayList<Bitmap> galleryRedoTarget = editActivity.galleryRedo;
        Bitmap galleryRedoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(galleryRedoBase);
        galleryRedoTarget.add(galleryRedoBase);
        ArrayList<Bitmap> colorUndoList = editActivity.colorUndo;
        colorUndoList.removeAll(colorUndoList);
        ArrayList<Bitmap> colorUndoTarget = editActivity.colorUndo;
        Bitmap colorUndoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(colorUndoBase);
        colorUndoTarget.add(colorUndoBase);
        ArrayList<Bitmap> colorRedoList = editActivity.colorRedo;
        colorRedoList.removeAll(colorRedoList);
        ArrayList<Bitmap> colorRedoTarget = editActivity.colorRedo;
        Bitmap colorRedoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(colorRedoBase);
        colorRedoTarget.add(colorRedoBase);
        ArrayList<Bitmap> libraryUndoList = editActivity.libraryUndo;
        libraryUndoList.removeAll(libraryUndoList);
        ArrayList<Bitmap> libraryUndoTarget = editActivity.libraryUndo;
        Bitmap libraryUndoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(libraryUndoBase);
        libraryUndoTarget.add(libraryUndoBase);
        ArrayList<Bitmap> libraryRedoList = editActivity.libraryRedo;
        libraryRedoList.removeAll(libraryRedoList);
        ArrayList<Bitmap> libraryRedoTarget = editActivity.libraryRedo;
        Bitmap libraryRedoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(libraryRedoBase);
        libraryRedoTarget.add(libraryRedoBase);
        // The text and sticker histories and the two tag lists are left empty, not seeded with a
        // base entry like the bitmap lists.
        ArrayList<TextSticker> textUndo = editActivity.textUndo;
        textUndo.removeAll(textUndo);
        ArrayList<TextSticker> textRedo = editActivity.textRedo;
        textRedo.removeAll(textRedo);
        ArrayList<StickerView> stickerUndo = editActivity.stickerUndo;
        stickerUndo.removeAll(stickerUndo);
        ArrayList<StickerView> stickerRedo = editActivity.stickerRedo;
        stickerRedo.removeAll(stickerRedo);
        ArrayList<String> undoTags = editActivity.undoTags;
        undoTags.removeAll(undoTags);
        ArrayList<String> redoTags = editActivity.redoTags;
        redoTags.removeAll(redoTags);
        // Index 0 is valid only because colorUndo was refilled above; this line must come
        // after the reset.
        editActivity.getBinding().previewImage.setImageBitmap(editActivity.colorUndo.get(0));
        // Removing every child of the two layers drops all placed stickers and text, which matches
        // the emptied sticker and text histories.
        editActivity.getBinding().stickerLayer.removeAllViews();
        editActivity.getBinding().textLayer.removeAllViews();
    }
}
