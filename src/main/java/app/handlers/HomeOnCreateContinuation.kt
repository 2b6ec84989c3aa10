package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import android.Manifest
import com.karumi.dexter.Dexter
import editmode.ActionPermissionListener

/**
 * Show ads with [HomeActivity], then ask for the storage write permission
 */
suspend fun homeOnCreateAds(activity: HomeActivity) {
    // The permission request is made only inside the callback, after the ad step completes.
    activity.adManager.showInterstitial(activity) {
        val action = PermissionAction(activity)
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(ActionPermissionListener(action))
            .check()
    }
}
