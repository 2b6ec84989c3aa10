/*
 * Wraps the gallery pick as a Runnable. run builds a pick intent and starts it for a result on the
 * home screen.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import android.content.Intent
import android.provider.MediaStore

/** Opens the system picker for a picture; HomeActivity.onActivityResult takes the result. */
class PermissionAction(private val activity: HomeActivity) : Runnable {
    override fun run() {
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(pick, HomeActivity.REQUEST_CODE)
    }
}
