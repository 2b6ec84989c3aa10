/*
 * A plain record of one sticker's placement, size, layer, rotation and content; it has no behavior
 * and all its fields are public.
 */
package app.stickers;

import android.graphics.Bitmap;

/** Where a sticker sits on the canvas, its size and what it shows. */
public class StickerInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    public int layer;
    public float rotation;
    public Bitmap bitmap;
    public String path;
    public String type;
}
