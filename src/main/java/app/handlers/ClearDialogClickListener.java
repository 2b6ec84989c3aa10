package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import sticker.StickerView;
import sticker.TextSticker;

import java.util.ArrayList;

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
        d5.a_2.d(editActivity, "this$0");
        ArrayList<Bitmap> undoList = editActivity.undoBitmaps;
        // removeAll on the list itself empties it. Each bitmap list ends with exactly one element,
        // the base bitmap.
        undoList.removeAll(undoList);
        ArrayList<Bitmap> undoTarget = editActivity.undoBitmaps;
        Bitmap undoBase = MainEditActivity.baseBitmap;
        d5.a_2.b(undoBase);
        // All six lists hold the same Bitmap object, not copies. Recycling or mutating it through
        // one list affects them all.
        undoTarget.add(undoBase);
        ArrayList<Bitmap> redoList = editActivity.redoBitmaps;
        redoList.removeAll(redoList);
        ArrayList<Bitmap> redoTarget = editActivity.redoBitmaps;
        Bitmap redoBase = MainEditActivity.baseBitmap;
        d5.a_2.b(redoBase);
        redoTarget.add(redoBase);
        ArrayList<Bitmap> displayList = editActivity.displayBitmaps;
        displayList.removeAll(displayList);
        ArrayList<Bitmap> displayTarget = editActivity.displayBitmaps;
        Bitmap displayBase = MainEditActivity.baseBitmap;
        d5.a_2.b(displayBase);
        displayTarget.add(displayBase);
        ArrayList<Bitmap> backupList = editActivity.backupBitmaps;
        backupList.removeAll(backupList);
        ArrayList<Bitmap> backupTarget = editActivity.backupBitmaps;
        Bitmap backupBase = MainEditActivity.baseBitmap;
        d5.a_2.b(backupBase);
        backupTarget.add(backupBase);
        ArrayList<Bitmap> filterList = editActivity.filterBitmaps;
        filterList.removeAll(filterList);
        ArrayList<Bitmap> filterTarget = editActivity.filterBitmaps;
        Bitmap filterBase = MainEditActivity.baseBitmap;
        d5.a_2.b(filterBase);
        filterTarget.add(filterBase);
        ArrayList<Bitmap> maskList = editActivity.maskBitmaps;
        maskList.removeAll(maskList);
        ArrayList<Bitmap> maskTarget = editActivity.maskBitmaps;
        Bitmap maskBase = MainEditActivity.baseBitmap;
        d5.a_2.b(maskBase);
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
