/*
 * Adds a sticker to the editor when an item of the sticker picker is tapped: it decodes the
 * drawable at that position, sizes and centres it in a StickerInfo, wraps it in a StickerView on
 * the sticker layer and records it for undo. Long presses do nothing.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.stickers.AppAssets;
import app.stickers.ItemAdapter;
import app.stickers.StickerInfo;
import sticker.StickerView;
import app.stickers.UnitUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StickerSelectListener implements ItemAdapter.OnItemClickListener {
    public final MainEditActivity activity;

    public StickerSelectListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes stickerIds directly, with no special first entry as in the background
        // picker.
        Bitmap bmp = BitmapFactory.decodeResource(this.activity.getResources(), AppAssets.stickerIds[pos]);
        Intrinsics.checkNotNullExpressionValue(bmp, "decodeResource(\n        \u2026                        )");
        StickerInfo info = new StickerInfo();
        // centre a 140dp sticker on the canvas
        info.x = this.activity.getBinding().canvasLayout.getWidth() / 2 - UnitUtils.dpToPx(this.activity, 70);
        // Example: a canvas 1080 px wide with 70dp converting to 210 px gives x = 540 - 210 = 330.
        info.y = this.activity.getBinding().canvasLayout.getHeight() / 2 - UnitUtils.dpToPx(this.activity, 70);
        info.width = UnitUtils.dpToPx(this.activity, 140);
        info.height = UnitUtils.dpToPx(this.activity, 140);
        info.rotation = 0.0f;
        info.layer = 0;
        info.bitmap = bmp;
        info.path = null;
        info.type = "STICKER";
        StickerView sticker = new StickerView(this.activity);
        sticker.setComponentInfo(info);
        this.activity.getBinding().stickerLayer.addView(sticker);
        this.activity.stickerUndo.add(sticker);
        // The sticker goes onto stickerUndo, and the shared undoTags list gets a matching sticker
        // tag.
        this.activity.undoTags.add("sticker_Ray");
        // The activity receives this sticker's callbacks.
        sticker.listener = this.activity;
        sticker.setBorderVisibility(true);
    }

    @Override
    public void onItemLongClick(View view, int pos) {
    }
}
