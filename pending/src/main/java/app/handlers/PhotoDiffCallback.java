package app.handlers;

import photo.PhotoData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Photos are matched by uri path. A change to selected alone counts as the same item with changed
 * contents.
 */
public final class PhotoDiffCallback extends androidx.recyclerview.widget.o_2.e_2 {
    // same item when both point to the same path
    @Override
    public boolean b(Object oldItem, Object newItem) {
        PhotoData oldPhoto = (PhotoData) oldItem;
        PhotoData newPhoto = (PhotoData) newItem;
        return Intrinsics.areEqual((Object) oldPhoto.uri.getPath(), (Object) newPhoto.uri.getPath());
    }

    // same contents when selection state and path both match
    @Override
    public boolean a(Object oldItem, Object newItem) {
        boolean same;
        PhotoData oldPhoto = (PhotoData) oldItem;
        PhotoData newPhoto = (PhotoData) newItem;
        if (oldPhoto.selected == newPhoto.selected && Intrinsics.areEqual((Object) oldPhoto.uri.getPath(), (Object) newPhoto.uri.getPath())) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }
}
