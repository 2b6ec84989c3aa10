/*
 * Tells the grid how many columns each item spans, based on the home adapter's current list.
 */
package common

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import androidx.recyclerview.widget.GridLayoutManager

/** An ad slot takes the whole row of the two-column grid, a photo one column. */
class PhotoSpanSizeLookup(private val activity: HomeActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // A missing adapter or list, or a position out of range, falls back to one column.
        val item = activity.adapter?.currentList?.getOrNull(position) ?: return 1
        return if (item.showAd) 2 else 1
    }
}
