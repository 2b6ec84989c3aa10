/*
 * getAdaptiveSize derives a banner size from the holder's width; the caller then passes that size
 * and a unit ID to loadBanner, which sets both on the AdView and requests an ad.
 */
package banner

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Loads banners into the ad holders, sized to the holder's width and widthToHeight times less
 * high (7 gives the usual 50 dp banner on a 360 dp wide screen).
 */
class BannerHelper(private val widthToHeight: Int) {

    fun loadBanner(adView: AdView, adUnitId: String, adSize: AdSize) {
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(adSize)
        adView.loadAd(AdRequest(AdRequest.Builder()))
    }

    fun getAdaptiveSize(activity: Activity, container: FrameLayout): AdSize {
        val density = activity.resources.displayMetrics.density
        // Before layout the container's width is 0, so the screen width is used instead.
        val widthPx = if (container.width > 0) container.width else activity.resources.displayMetrics.widthPixels
        val widthDp = (widthPx / density).toInt()
        // Both divisions truncate. 1080 px at density 3 is 360 dp, and with widthToHeight 7 the
        // height is 51 dp. A widthToHeight of 0 throws.
        return AdSize(widthDp, widthDp / widthToHeight)
    }
}
