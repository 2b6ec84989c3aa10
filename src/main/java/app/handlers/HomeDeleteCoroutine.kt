/*
 * Refreshes the photo list once the interstitial ad step finishes, with no navigation afterward.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity

suspend fun HomeDeleteCoroutine(activity: HomeActivity) {
    activity.getAdManager().showInterstitial(activity) {
        activity.getService().updatePhotoList()
    }
}
