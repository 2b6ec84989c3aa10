package app.ads

import a3.x_2
import a7.bb0
import a7.cn
import a7.ho
import a7.sk
import a7.y20
import adlogging.AdLogger
import adsinternal.AdapterCreator
import android.os.RemoteException
import app.ads.AdHelperImpl.Companion.loadInterstitial
import app.startup.ContextHolder
import com.google.android.gms.internal.ads.d0_2
import com.google.android.gms.internal.ads.h2_2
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
    val instance = d0_2.a()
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
          if (bb0.c == null) bb0.c = bb0(10)
          bb0.c.k(context, null)
          instance.d(context)

          instance.c.I3(cn(instance))
          instance.c.o2(AdapterCreator())
          instance.c.h()
          instance.c.N3(null, y6.b_2<Any?>(null))
          Objects.requireNonNull(instance.f)
          Objects.requireNonNull(instance.f)
          ho.a(context)
          if (!sk.d.c.a(ho.i3) &&
            !instance.b().endsWith("0")) {
            AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
            instance.g = h2_2(instance)
            y20.b.post(x_2(instance, initCallback))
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
