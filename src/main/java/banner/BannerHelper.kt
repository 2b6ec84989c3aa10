package banner

import android.app.Activity
import android.widget.FrameLayout
import t5.e_2
import t5.f_2
import t5.h_2

/**
 * Loads banners into the ad holders, sized to the holder's width and widthToHeight times less
 * high (7 gives the usual 50 dp banner on a 360 dp wide screen).
 */
class BannerHelper(private val widthToHeight: Int) {

    fun loadBanner(adView: h_2, adUnitId: String, adSize: f_2) {
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(adSize)
        adView.loadAd(e_2(e_2.a_2()))
    }

    fun getAdaptiveSize(activity: Activity, container: FrameLayout): f_2 {
        val density = activity.resources.displayMetrics.density
        val widthPx = if (container.width > 0) container.width else activity.resources.displayMetrics.widthPixels
        val widthDp = (widthPx / density).toInt()
        return f_2(widthDp, widthDp / widthToHeight)
    }
}
