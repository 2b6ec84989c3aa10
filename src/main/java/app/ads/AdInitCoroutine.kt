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
    // With ads disabled, neither SDK setup nor ad loading starts.
    if (!status.needsPr) return

    // Inlined MobileAds initialization.
    val initCallback = NoOpListener.INSTANCE
    val context = helper.context
    val instance = MobileAdsSettingManager.a()
    // Holding instance.b keeps the d and e flags consistent across concurrent calls.
    synchronized(instance.b) {
      if (instance.d) {
        // Initialization already under way: only queue the listener.
        instance.a.add(initCallback)
      } else if (instance.e) {
        instance.c()
      } else {
        // Set before the context check, so after a null-context throw, later calls only queue
        // their listener.
        instance.d = true
        instance.a.add(initCallback)
        if (context == null) throw IllegalArgumentException("Context cannot be null.")
        try {
          if (AdapterRegistry.c == null) AdapterRegistry.c = AdapterRegistry(10)
          AdapterRegistry.c.k(context, null)
          instance.d(context)

          instance.c.I3(SettingsInitListener(instance))
          instance.c.o2(AdapterCreator())
          instance.c.h()
          instance.c.N3(null, RemoteObjectWrapper<Any?>(null))
          Objects.requireNonNull(instance.f)
          Objects.requireNonNull(instance.f)
          AdFlags.a(context)
          if (!FlagReader.d.c.a(AdFlags.i3) &&
            !instance.b().endsWith("0")) {
            AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
            instance.g = UnavailableInitializationStatus(instance)
            MainThreadHandler.b.post(InitializationCompleteTask(instance, initCallback))
          }
        } catch (e: RemoteException) {
          // A RemoteException is logged, not retried; d stays true.
          AdLogger.warn("MobileAdsSettingManager initialization failed", e)
        }
      }
    }

    // Inlined init(Context) and getInstance() of the holder.
    val holderContext = helper.context
    Objects.requireNonNull(holderContext, "context can not be null")
    // Double-checked creation: the lock is taken only while no instance exists.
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

    // Premium changes are observed in their own coroutine, so the ad loads below are not held up.
    helper.coroutineScope.launch { AdEventsCoroutine(helper)() }
    // The native ad load finishes before the interstitial load starts.
    helper.loadNativeAd().await()
    helper.loadInterstitial().await()
  }
}
