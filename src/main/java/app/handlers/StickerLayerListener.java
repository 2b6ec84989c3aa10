/*
 * Callbacks from one StickerLayer back into MainEditActivity, which owns the selected layer and
 * the layers list. Selecting moves the edit state from the previous layer to the new one, deleting
 * removes the layer this listener was built for, and bringing to front moves a layer to the end of
 * the list.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.view.View;

import app.stickers.StickerLayer;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StickerLayerListener implements StickerLayer.Listener {
    public final MainEditActivity activity;
    public final StickerLayer layer;

    public StickerLayerListener(MainEditActivity mainEditActivity, StickerLayer stickerLayer) {
        this.activity = mainEditActivity;
        this.layer = stickerLayer;
    }

    @Override
    public void onSelect(StickerLayer sel) {
        StickerLayer stickerLayer = this.activity.selectedLayer;
        // A previous selection must exist; with selectedLayer null this check throws before the
        // new layer is selected.
        Intrinsics.checkNotNull(stickerLayer);
        stickerLayer.setInEdit(false);
        this.activity.selectedLayer = sel;
        sel.setInEdit(true);
    }

    @Override
    public void onDelete() {
        ArrayList<View> layers = this.activity.layers;
        Intrinsics.checkNotNull(layers);
        layers.remove(this.layer);
        this.activity.getBinding().canvasLayout.removeView(this.layer);
    }

    @Override
    public void onBringToFront(StickerLayer target) {
        ArrayList<View> layers = this.activity.layers;
        Intrinsics.checkNotNull(layers);
        int index = layers.indexOf(target);
        // If the target is already last, nothing moves; otherwise [a, b, c] with target a becomes
        // [b, c, a]. Only the list changes here.
        if (index != layers.size() - 1) {
            StickerLayer moved = (StickerLayer) layers.remove(index);
            layers.add(layers.size(), moved);
        }
    }
}
