package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.stickers.AppAssets;
import app.stickers.ItemAdapter;
import photobackgrounderaser.objectremoval.cropphotoscut.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item-click listener for the background picker of MainEditActivity; a tap decodes the chosen
 * background, shows it in the preview and records it for undo, while long presses are ignored.
 */
public final class BackgroundSelectListener implements ItemAdapter.OnItemClickListener {
    public final MainEditActivity activity;

    public BackgroundSelectListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 always decodes the no_fon1 drawable, so backgroundIds[0] is never read; every
        // other position indexes backgroundIds directly.
        Bitmap bitmapBackground = BitmapFactory.decodeResource(this.activity.getResources(), position == 0 ? R.drawable.no_fon1 : AppAssets.backgroundIds[position]);
        Intrinsics.checkNotNullExpressionValue(bitmapBackground, "{\n                      …                        }");
        this.activity.getBinding().previewImage.setImageBitmap(bitmapBackground);
        // Each pick appends another bitmap, so libraryUndo grows by one per tap.
        this.activity.libraryUndo.add(bitmapBackground);
        // The tag goes onto the same undoTags list that sticker picks tag with "sticker_Ray",
        // marking this entry as a background step.
        this.activity.undoTags.add("library_Ray");
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
