/*
 * After an interstitial ad, resets the editor, ends layer editing, then saves the image as PNG.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity
import android.graphics.Bitmap

suspend fun MainEditSavePngCoroutine(activity: MainEditActivity) {
    activity.adManager.showInterstitial(activity) {
        activity.resetEditor()
        // This step is skipped when no layer is selected.
        activity.selectedLayer?.setInEdit(false)

        MainEditActivity.saveImage(activity, Bitmap.CompressFormat.PNG)
    }
}
