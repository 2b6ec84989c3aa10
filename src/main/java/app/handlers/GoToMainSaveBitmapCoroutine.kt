/*
 * Saves the edited bitmap in the given format on an IO thread. On success, it refreshes the photo
 * list and returns to the home screen.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity
import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GoToMainSaveBitmapCoroutine(activity: GoToMainActivity, format: Bitmap.CompressFormat) {
    activity.binding.progressBar.visibility =View.GONE
    // Saving runs off the main thread; a null result means the save failed
    val rez = withContext(Dispatchers.IO) {
            // MainEditActivity.editBitmap must be set before this runs, or the !! throws.
            activity.getService().saveBitmap(MainEditActivity.editBitmap!!, format)
    }
    // Only the first element of the returned pair decides success; on failure nothing further
    // happens.
    if (rez.first != null) {
        activity.getService().updatePhotoList()
        val intent = Intent(activity, HomeActivity::class.java)
        // If HomeActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

}
