package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.view.View;

import app.stickers.StickerLayer;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Relays sticker layer events to the activity. It keeps the activity's layers list and canvas in
 * step.
 */
public final class StickerLayerListener implements StickerLayer.Listener {
    public final MainEditActivity activity;
    public final StickerLayer layer;

    public StickerLayerListener(MainEditActivity mainEditActivity, StickerLayer stickerLayer) {
        this.activity = mainEditActivity;
        this.layer = stickerLayer;
    }

    @Override
    public void onSelect(StickerLayer sel) {
        // The old layer leaves edit mode before the new one enters it, so the two are never both
        // in edit. A previous selection must exist.
        StickerLayer stickerLayer = this.activity.selectedLayer;
        Intrinsics.checkNotNull(stickerLayer);
        stickerLayer.setInEdit(false);
        this.activity.selectedLayer = sel;
        sel.setInEdit(true);
    }

    @Override
    public void onDelete() {
        ArrayList<View> arrayList = this.activity.layers;
        Intrinsics.checkNotNull(arrayList);
        // The layer is removed from both the list and the canvas view.
        arrayList.remove(this.layer);
        this.activity.getBinding().canvasLayout.removeView(this.layer);
    }

    @Override
    public void onBringToFront(StickerLayer target) {
        ArrayList<View> arrayList = this.activity.layers;
        Intrinsics.checkNotNull(arrayList);
        int index = arrayList.indexOf(target);
        ArrayList<View> arrayList2 = this.activity.layers;
        Intrinsics.checkNotNull(arrayList2);
        // A layer that is already last is left alone. Otherwise it is removed and appended. For a
        // list of 3 with the target at 0, it is removed, the size becomes 2, and it is added at
        // index 2. A target not in the list gives index -1, and remove(-1) throws
        // IndexOutOfBoundsException.
        if (index != arrayList2.size() - 1) {
            ArrayList<View> arrayList3 = this.activity.layers;
            Intrinsics.checkNotNull(arrayList3);
            StickerLayer moved = (StickerLayer) arrayList3.remove(index);
            ArrayList<View> arrayList4 = this.activity.layers;
            Intrinsics.checkNotNull(arrayList4);
            ArrayList<View> arrayList5 = this.activity.layers;
            Intrinsics.checkNotNull(arrayList5);
            arrayList4.add(arrayList5.size(), moved);
        }
    }
}
