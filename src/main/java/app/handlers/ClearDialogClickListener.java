package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import sticker.StickerView;
import sticker.TextSticker;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirming the dialog discards all edit history and stickers and returns to the base image.
 */
public final class ClearDialogClickListener implements DialogInterface.OnClickListener {
    public final MainEditActivity activity;

    public ClearDialogClickListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainEditActivity editActivity = this.activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        ArrayList<Bitmap> undoList = editActivity.galleryUndo;
        // removeAll on the list itself empties it. Each bitmap list ends with exactly one element,
        // the base bitmap.
        undoList.removeAll(undoList);
        ArrayList<Bitmap> undoTarget = editActivity.galleryUndo;
        Bitmap undoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(undoBase);
        // All six lists hold the same Bitmap object, not copies. Recycling or mutating it through
        // one list affects them all.
        undoTarget.add(undoBase);
        ArrayList<Bitmap> redoList = editActivity.galleryRedo;
        redoList.removeAll(redoList);
        ArrayList<Bitmap> redoTarget = editActivity.galleryRedo;
        Bitmap redoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(redoBase);
        redoTarget.add(redoBase);
        ArrayList<Bitmap> displayList = editActivity.colorUndo;
        displayList.removeAll(displayList);
        ArrayList<Bitmap> displayTarget = editActivity.colorUndo;
        Bitmap displayBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(displayBase);
        displayTarget.add(displayBase);
        ArrayList<Bitmap> backupList = editActivity.colorRedo;
        backupList.removeAll(backupList);
        ArrayList<Bitmap> backupTarget = editActivity.colorRedo;
        Bitmap backupBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(backupBase);
        backupTarget.add(backupBase);
        ArrayList<Bitmap> filterList = editActivity.libraryUndo;
        filterList.removeAll(filterList);
        ArrayList<Bitmap> filterTarget = editActivity.libraryUndo;
        Bitmap filterBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(filterBase);
        filterTarget.add(filterBase);
        ArrayList<Bitmap> maskList = editActivity.libraryRedo;
        maskList.removeAll(maskList);
        ArrayList<Bitmap> maskTarget = editActivity.libraryRedo;
        Bitmap maskBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(maskBase);
        maskTarget.add(maskBase);
        // The removed-sticker lists are cleared as well, so nothing cleared here can be brought
        // back afterwards.
        ArrayList<TextSticker> textStickers = editActivity.textUndo;
        textStickers.removeAll(textStickers);
        ArrayList<TextSticker> removedTextStickers = editActivity.textRedo;
        removedTextStickers.removeAll(removedTextStickers);
        ArrayList<StickerView> stickerViews = editActivity.stickerUndo;
        stickerViews.removeAll(stickerViews);
        ArrayList<StickerView> removedStickerViews = editActivity.stickerRedo;
        removedStickerViews.removeAll(removedStickerViews);
        ArrayList<String> stickerPaths = editActivity.undoTags;
        stickerPaths.removeAll(stickerPaths);
        ArrayList<String> removedStickerPaths = editActivity.redoTags;
        removedStickerPaths.removeAll(removedStickerPaths);
        // Index 0 is valid only because colorUndo was refilled above; this line must come
        // after the reset.
        editActivity.getBinding().previewImage.setImageBitmap(editActivity.colorUndo.get(0));
        editActivity.getBinding().stickerLayer.removeAllViews();
        editActivity.getBinding().textLayer.removeAllViews();
    }
}
