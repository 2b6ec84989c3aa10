/*
 * Takes the photo's path and hands it to the home screen's editModeState, which toggles it.
 */
package common

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import android.view.View
import photo.PhotoData

/** A long press selects the photo, or clears the selection when the photo is already selected. */
class ImageLongClickListener(
    private val photo: PhotoData,
    private val activity: HomeActivity
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // With no path, returning false leaves the long press unconsumed and nothing is toggled.
        val path = photo.path.path ?: return false
        activity.editModeState.togglePath(path)
        return true
    }
}
