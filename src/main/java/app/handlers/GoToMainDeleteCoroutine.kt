/*
 * Once the interstitial ad step finishes, refreshes the photo list and then navigates onward.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity

suspend fun GoToMainDeleteCoroutine(activity: GoToMainActivity) {
    activity.getAdManager().showInterstitial(activity) {
        activity.getService().updatePhotoList()
        activity.navigator.navigate()
    }
}
