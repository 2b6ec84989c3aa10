/*
 * Starts ads only when the stored status has needsPr set. It initializes the Mobile Ads settings
 * manager under its lock and creates the context holder once. It then launches AdEventsCoroutine
 * in the helper's scope to keep the ads flag in step with the database. Finally it awaits the
 * native ad load before the interstitial load.
 */
package app.ads

import adlogging.AdLogger
import adsinternal.AdFlags
import adsinternal.AdapterCreator
import adsinternal.AdapterRegistry
import adsinternal.FlagReader
import adsinternal.InitializationCompleteTask
import adsinternal.MainThreadHandler
import adsinternal.RemoteObjectWrapper
import adsinternal.SettingsInitListener
import android.os.RemoteException
import app.ads.AdHelperImpl.Companion.loadInterstitial
import app.startup.ContextHolder
import com.google.android.gms.internal.ads.MobileAdsSettingManager
import com.google.android.gms.internal.ads.UnavailableInitializationStatus
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdInitCoroutine(private val helper: AdHelperImpl) {
  suspend fun invoke() {
    // Status is read on IO. With no stored row, the default PremiumEntity is used.
    val status = withContext(Dispatchers.IO) { PremiumStatusFetcher(helper)() }
    // A false needsPr skips SDK setup, the status observer and both ad loads.
    if (!status.needsPr) return

    // Inlined MobileAds initialization.
    val initCallback = NoOpListener.INSTANCE
    val context = helper.context
    val instance = MobileAdsSettingManager.getInstance()
    // Holding instance.lock keeps the initializing and initialized flags consistent across
    // concurrent calls.
    synchronized(instance.lock) {
      if (instance.initializing) {
        // Initialization already under way: only queue the listener.
        instance.listeners.add(initCallback)
      } else if (instance.initialized) {
        instance.c()
      } else {
        // Set before setup so a caller taking the lock next only queues its listener.
        instance.initializing = true
        instance.listeners.add(initCallback)
        if (context == null) throw IllegalArgumentException("Context cannot be null.")
        try {
          if (AdapterRegistry.instance == null) AdapterRegistry.instance = AdapterRegistry(10)
          AdapterRegistry.instance.k(context, null)
          instance.d(context)

          instance.remoteManager.I3(SettingsInitListener(instance))
          instance.remoteManager.setAdapterCreator(AdapterCreator())
          instance.remoteManager.h()
          instance.remoteManager.N3(null, RemoteObjectWrapper<Any?>(null))
          Objects.requireNonNull(instance.f)
          Objects.requireNonNull(instance.f)
          AdFlags.initialize(context)
          // The unavailable status is assigned only when the flag reads false and the version
          // string does not end in "0".
          if (!FlagReader.INSTANCE.reader.read(AdFlags.i3) &&
            !instance.getVersionString().endsWith("0")) {
            AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
            instance.initializationStatus = UnavailableInitializationStatus(instance)
            // The listener runs later on the main thread, not synchronously inside this block.
            MainThreadHandler.handler.post(InitializationCompleteTask(instance, initCallback))
          }
        } catch (e: RemoteException) {
          // A RemoteException is logged, not retried; initializing stays true.
          AdLogger.warn("MobileAdsSettingManager initialization failed", e)
        }
      }
    }

    // Inlined init(Context) and getInstance() of the holder.
    val holderContext = helper.context
    Objects.requireNonNull(holderContext, "context can not be null")
    // The outer check skips locking once the holder exists; the inner one stops two threads that
    // both passed it from creating two holders.
    if (ContextHolder.instance == null) {
      synchronized(ContextHolder.lock) {
        if (ContextHolder.instance == null) {
          ContextHolder.instance = ContextHolder(holderContext)
        }
      }
    }
    if (ContextHolder.instance == null) {
      throw IllegalStateException("call init(Context) in your application class before calling getInstance()")
    }

    // Launched, not awaited, so collecting the status flow does not hold up the ad loads below.
    helper.coroutineScope.launch { AdEventsCoroutine(helper)() }
    helper.loadNativeAd().await()
    // Starts only after the native load's await returns.
    helper.loadInterstitial().await()
  }
}
