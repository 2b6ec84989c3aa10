/*
 * Two suspend helpers for Home's grid cells. loadPhoto decodes on the IO dispatcher and sets the
 * image back on the caller's dispatcher. updatePhotoMenu keeps a cell's select mark in step with
 * EditModeState.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import photo.PhotoData

/** Shows the photo's thumbnail in its cell; the picture is read off the main thread. */
suspend fun loadPhoto(activity: HomeActivity, holder: HomeActivity.PhotoHolder, photo: PhotoData) {
    val bitmap = withContext(Dispatchers.IO) {
        // Any failure while loading gives null, which clears the cell's image instead of throwing.
        runCatching { activity.getService().loadBitmap(photo.path) }.getOrNull()
    }
    // Runs on the caller's dispatcher after withContext returns, so the caller must be on the main
    // thread.
    holder.binding.itemImage.setImageBitmap(bitmap)
}

/** Keeps the cell's selection mark in step with the selection while the cell shows [photo]. */
@OptIn(ObsoleteCoroutinesApi::class)
suspend fun updatePhotoMenu(activity: HomeActivity, photo: PhotoData, holder: HomeActivity.PhotoHolder) {
    val path = photo.path.path
    val state = activity.editModeState
    // The mark is set from the current selection before the first value arrives on the channel.
    holder.binding.selectMark.visibility = if (path in state.selectedPaths) View.VISIBLE else View.GONE
    // consumeEach suspends until the channel closes or the calling job is cancelled, so this call
    // does not return while the cell is shown.
    state.pathsChannel.consumeEach { paths ->
        holder.binding.selectMark.visibility = if (path in paths) View.VISIBLE else View.GONE
    }
}
