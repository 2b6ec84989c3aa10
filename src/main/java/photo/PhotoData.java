/*
 * Holds one photo entry: its Uri, a selection flag, an ad flag and an optional bitmap. equals,
 * hashCode and toString are all based on the values of those four fields. One constructor takes
 * every field. Another takes a bitmask that replaces chosen arguments with defaults, and the
 * no-argument constructor uses it to default everything.
 */
package photo;

import android.graphics.Bitmap;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoData {
    public Uri path;
    public boolean selected;
    public boolean showAd;
    public final Bitmap bitmap;

    // Each set bit of defaults replaces the matching argument with its default value.
    public PhotoData(Uri path, boolean selected, boolean showAd, Bitmap bitmap, int defaults) {
        // Example: defaults 8 keeps path, selected and showAd but forces bitmap to null. Defaults
        // 1 swaps path for an empty Uri.
        Uri resolvedPath;
        if ((defaults & 1) != 0) {
            Uri parse = Uri.parse("");
            Intrinsics.checkNotNullExpressionValue(parse, "parse(\"\")");
            resolvedPath = parse;
        } else {
            resolvedPath = path;
        }
        boolean resolvedSelected = (defaults & 2) != 0 ? false : selected;
        boolean resolvedShowAd = (defaults & 4) != 0 ? false : showAd;
        // The check runs after substitution, so a null path is accepted only when bit 1 is set.
        Intrinsics.checkNotNullParameter(resolvedPath, "path");
        this.path = resolvedPath;
        this.selected = resolvedSelected;
        this.showAd = resolvedShowAd;
        this.bitmap = (defaults & 8) != 0 ? null : bitmap;
    }

    public PhotoData() {
        // 15 sets all four bits, giving an empty Uri, both flags false and no bitmap.
        this(null, false, false, null, 15);
    }

    public PhotoData(Uri path, boolean selected, boolean showAd, Bitmap bitmap) {

        // Unlike the masked constructor, this one never substitutes a default, so path must be
        // non-null.
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.selected = selected;
        this.showAd = showAd;
        this.bitmap = bitmap;
    }

    @Override
    public boolean equals(java.lang.Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoData)) {
            return false;
        }
        PhotoData photoData = (PhotoData) other;
        // Both path and bitmap are compared with null-safe equality. The two flags must match
        // exactly.
        if (!Intrinsics.areEqual((java.lang.Object) this.path, (java.lang.Object) photoData.path)) {
            return false;
        }
        if (this.selected != photoData.selected) {
            return false;
        }
        if (this.showAd != photoData.showAd) {
            return false;
        }
        if (!Intrinsics.areEqual((java.lang.Object) this.bitmap, (java.lang.Object) photoData.bitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields combine as ((pathHash*31 + sel)*31 + ad)*31 + bitmapHash. For selected=true,
        // showAd=false and no bitmap, that is ((h*31+1)*31)*31. path must be non-null here.
        int i = this.path.hashCode() * 31;
        boolean selectedValue = this.selected;
        // showAdFlag always ends equal to showAd, so the flag counts as 1 or 0, like selected
        // does.
        boolean showAdFlag = true;
        int i2 = (i + (selectedValue ? 1 : 0)) * 31;
        boolean showAdValue = this.showAd;
        if (!showAdValue) {
            showAdFlag = showAdValue;
        }
        int i3 = (i2 + (showAdFlag ? 1 : 0)) * 31;
        Bitmap currentBitmap = this.bitmap;
        return i3 + (currentBitmap == null ? 0 : currentBitmap.hashCode());
    }

    @Override
    public java.lang.String toString() {
        StringBuilder builder = new StringBuilder("PhotoData(path=");
        builder.append(this.path);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(", showAd=");
        builder.append(this.showAd);
        builder.append(", bitmap=");
        builder.append(this.bitmap);
        builder.append(')');
        return builder.toString();
    }
}
