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
        Bitmap result = MainEditActivity.resultBitmap;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        ArrayList<Bitmap> undoList = editActivity.undoBitmaps;
        // removeAll on the list itself empties it. Each bitmap list ends with exactly one element,
        // the base bitmap.
        undoList.removeAll(undoList);
        ArrayList<Bitmap> undoTarget = editActivity.undoBitmaps;
        Bitmap undoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(undoBase);
        // All six lists hold the same Bitmap object, not copies. Recycling or mutating it through
        // one list affects them all.
        undoTarget.add(undoBase);
        ArrayList<Bitmap> redoList = editActivity.redoBitmaps;
        redoList.removeAll(redoList);
        ArrayList<Bitmap> redoTarget = editActivity.redoBitmaps;
        Bitmap redoBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(redoBase);
        redoTarget.add(redoBase);
        ArrayList<Bitmap> displayList = editActivity.displayBitmaps;
        displayList.removeAll(displayList);
        ArrayList<Bitmap> displayTarget = editActivity.displayBitmaps;
        Bitmap displayBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(displayBase);
        displayTarget.add(displayBase);
        ArrayList<Bitmap> backupList = editActivity.backupBitmaps;
        backupList.removeAll(backupList);
        ArrayList<Bitmap> backupTarget = editActivity.backupBitmaps;
        Bitmap backupBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(backupBase);
        backupTarget.add(backupBase);
        ArrayList<Bitmap> filterList = editActivity.filterBitmaps;
        filterList.removeAll(filterList);
        ArrayList<Bitmap> filterTarget = editActivity.filterBitmaps;
        Bitmap filterBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(filterBase);
        filterTarget.add(filterBase);
        ArrayList<Bitmap> maskList = editActivity.maskBitmaps;
        maskList.removeAll(maskList);
        ArrayList<Bitmap> maskTarget = editActivity.maskBitmaps;
        Bitmap maskBase = MainEditActivity.baseBitmap;
        Intrinsics.checkNotNull(maskBase);
        maskTarget.add(maskBase);
        // The removed-sticker lists are cleared as well, so nothing cleared here can be brought
        // back afterwards.
        ArrayList<TextSticker> textStickers = editActivity.textStickers;
        textStickers.removeAll(textStickers);
        ArrayList<TextSticker> removedTextStickers = editActivity.removedTextStickers;
        removedTextStickers.removeAll(removedTextStickers);
        ArrayList<StickerView> stickerViews = editActivity.stickerViews;
        stickerViews.removeAll(stickerViews);
        ArrayList<StickerView> removedStickerViews = editActivity.removedStickerViews;
        removedStickerViews.removeAll(removedStickerViews);
        ArrayList<String> stickerPaths = editActivity.stickerPaths;
        stickerPaths.removeAll(stickerPaths);
        ArrayList<String> removedStickerPaths = editActivity.removedStickerPaths;
        removedStickerPaths.removeAll(removedStickerPaths);
        // Index 0 is valid only because displayBitmaps was refilled above; this line must come
        // after the reset.
        editActivity.getBinding().mainImage.setImageBitmap(editActivity.displayBitmaps.get(0));
        editActivity.getBinding().stickerContainer.removeAllViews();
        editActivity.getBinding().textContainer.removeAllViews();
    }
}
