package app.ads

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData

interface AppOpenAdController {
  fun isLoaded(): Boolean

  fun isShowing(): Boolean

  fun getLoadingState(): LiveData<Boolean>

  suspend fun awaitReady(durationMs: Int = 0): Boolean

  suspend fun showAdWithTimeout(activity: Activity, durationMs: Int = 0, onShown: () -> Unit)

  suspend fun showAdThen(activity: Activity, onFinished: (() -> Unit)?)

  suspend fun showAd(activity: Activity, view: View? = null, flag: Boolean? = null, force: Boolean = false)

  suspend fun showAdAsync(activity: Activity, view: View?, flag: Boolean?)
}
