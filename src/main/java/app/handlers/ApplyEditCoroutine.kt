/*
 * Runs the interstitial step, then, in its callback, hands the backup bitmap to the editor screen
 * and starts it.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity
import ab.mp4u.cutpastephoto.ui.activity.MainRemoverActivity
import android.content.Intent

/** After the ad step, the committed cut-out goes to the editor screen, which opens. */
suspend fun ApplyEditCoroutine(activity: MainRemoverActivity) {
    activity.adManager.showInterstitial(activity) {
        // The bitmap travels in a static field rather than in the Intent. It is set before
        // startActivity, so it is already there when the editor starts.
        MainEditActivity.placeholderBitmap = activity.backupBitmap
        activity.startActivity(Intent(activity, MainEditActivity::class.java))
    }
}
