/*
 * Bridges Dexter's single-permission callbacks to one Runnable: a grant always runs it. Below
 * Android 10 a denial does nothing, so there the action stays unrun.
 */
package editmode

import android.os.Build
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Runs [action] once the storage permission is granted. From Android 10 on the picker needs no
 * storage permission, which the system no longer grants, so a denial runs it too.
 */
class ActionPermissionListener(private val action: Runnable) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        action.run()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) action.run()
    }

    /**
     * Continuing the token shows the system request again, without any rationale screen of this
     * listener's own.
     */
    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
