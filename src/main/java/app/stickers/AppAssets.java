/*
 * Drawable ID arrays in display order, so a given index always picks the same item.
 */
package app.stickers;

import photobackgrounderaser.objectremoval.cropphotoscut.R;

/** The editor's library: backgrounds (index 0 is "no background") and stickers. */
public final class AppAssets {
    public static final int[] backgroundIds = {R.drawable.no_fon1, R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3};
    public static final int[] stickerIds = {R.drawable.st_1, R.drawable.st_2, R.drawable.st_3};
}
