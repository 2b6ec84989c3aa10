/*
 * Tells a RecyclerView list differ how to compare PhotoData items: identity is the URI path, and
 * contents also include the selected flag, so toggling selection redraws an item without treating
 * it as a new one.
 */
package common;

import androidx.recyclerview.widget.DiffUtil;
import photo.PhotoData;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoDiffCallback extends DiffUtil.ItemCallback<PhotoData> {
    // same item when both point to the same path
    @Override
    public boolean areItemsTheSame(PhotoData oldItem, PhotoData newItem) {
        PhotoData oldPhoto = (PhotoData) oldItem;
        PhotoData newPhoto = (PhotoData) newItem;
        // areEqual treats two null paths as equal, so items with no path all count as the same
        // item.
        return Intrinsics.areEqual((Object) oldPhoto.path.getPath(), (Object) newPhoto.path.getPath());
    }

    // same contents when selection state and path both match
    @Override
    public boolean areContentsTheSame(PhotoData oldItem, PhotoData newItem) {
        boolean same;
        PhotoData oldPhoto = (PhotoData) oldItem;
        PhotoData newPhoto = (PhotoData) newItem;
        if (oldPhoto.selected == newPhoto.selected && Intrinsics.areEqual((Object) oldPhoto.path.getPath(), (Object) newPhoto.path.getPath())) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }
}
