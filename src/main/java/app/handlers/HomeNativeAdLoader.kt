/*
 * Passes the home screen's ad container to the controller's native-ad call.
 */
package app.handlers

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity

/**
 * Shows a native ad in the home screen's ad container.
 */
class HomeNativeAdLoader(
    private val activity: HomeActivity
) {

    /**
     * Call only once the home binding exists, since the container is read from it.
     */
    suspend fun load() {
        val manager = activity.getAdManager()
        val userContainer = activity.binding.adContainer
        // load is true here rather than the interface default of null, and roundBox keeps its
        // false default.
        manager.showNative(activity, userContainer, true)
    }
}
