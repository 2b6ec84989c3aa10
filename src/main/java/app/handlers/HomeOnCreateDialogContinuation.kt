/*
 * Lets the user delete the selected images. Above Android Q, the interstitial's callback turns
 * each stored path into an external-images content URI. It then launches one system delete request
 * through the activity's intent-sender launcher. On older versions it shows a transparent dialog
 * whose delete and cancel buttons are wired to listeners.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import android.app.Dialog
import android.content.ContentUris
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import databinding.DialogLayoutBinding
import kotlinx.coroutines.launch

/**
 * Ask and process remove images progress with [HomeActivity]
 */
fun homeOnCreateDialog(activity: HomeActivity) {
    // createDeleteRequest exists only from API 30, so the system confirmation path is taken only
    // above Q.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) { // delete request
        activity.lifecycleScope.launch {
            activity.adManager.showInterstitial(activity) {
                // Throws if pathsChannel holds null.
                val ids = activity.editModeState.pathsChannel.value
                val urisTar: List<Uri> = ids.map {
                    // Each path ends with its numeric media id, e.g. "/external/images/media/42"
                    // gives 42. Otherwise NumberFormatException is thrown.
                    val itemId: Long = it.split("/").last().toLong()
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.getContentUri("external"), itemId
                    )
                }
                // One system confirmation covers all URIs at once, so the user approves the whole
                // batch together.
                val intentSender = MediaStore.createDeleteRequest(
                    activity.contentResolver, urisTar
                ).intentSender

                activity.intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(intentSender).build(), null
                )
            }

        }
    } else { // default request
        // Before API 30, this in-app dialog takes the place of the system confirmation.
        val dialog = Dialog(activity)
        val layout = DialogLayoutBinding.inflate(activity.layoutInflater)
        dialog.setContentView(layout.root)
        // Only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layout.deleteButton.setOnClickListener(DeleteImageListener(activity, dialog))
        layout.cancelButton.setOnClickListener(DismissDialogListener(dialog, 0))
        dialog.show()
    }
}
