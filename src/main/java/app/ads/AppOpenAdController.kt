/*
 * Declares what the screens can ask of the ad layer: network and ads-enabled checks, an observable
 * on/off state, and suspend calls that wait for readiness or show interstitial, native and banner
 * ads.
 */
package app.ads

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData

interface AppOpenAdController {
  fun isNetworkAvailable(): Boolean

  fun isAdsEnabled(): Boolean

  fun getAdsEnabledState(): LiveData<Boolean>

  suspend fun awaitReady(oneIn: Int = 0): Boolean

  suspend fun showInterstitial(activity: Activity, oneIn: Int = 0, onShown: () -> Unit)

  suspend fun showAdThen(activity: Activity, onFinished: (() -> Unit)?)

  suspend fun showNative(activity: Activity, view: View? = null, load: Boolean? = null, roundBox: Boolean = false)

  suspend fun showBanner(activity: Activity, view: View?, load: Boolean?)
}
