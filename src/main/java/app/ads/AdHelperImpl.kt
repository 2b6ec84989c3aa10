/*
 * Decides whether ads may appear and then fills native, banner and interstitial slots. awaitReady
 * gates every display path: a random one-in-N draw, a needsPr flag read from the premium table,
 * and connectivity. On construction the main-thread scope preloads an interstitial and then a
 * native ad. Native ads pass through nativeAdDeferred: loadNativeAd swaps in a new deferred for
 * each request, and createNativeAd awaits it, binds the result and starts the next load.
 * Interstitials are either the held interstitialAd, shown by showInterstitial and reloaded after
 * dismissal, or a fresh one that showAdThen loads against a six-second timeout.
 */
package app.ads

import adlogging.AdLogger
import adsinternal.AdListenerWrapper
import adsinternal.AdRequestData
import adsinternal.AdapterCreator
import adsinternal.ClientSingletons
import adsinternal.InterstitialLoader
import adsinternal.NativeAdLoadedListenerWrapper
import adsinternal.NativeAdLoaderBuilder
import adsinternal.NativeAdLoaderBuilderTask
import adsinternal.NativeAdLoaderClient
import adsinternal.RemoteNativeAdLoader
import adsinternal.RequestBuilder
import adsinternal.RequestParcelFactory
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.BannerHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.internal.Preconditions
import com.main.database.AppDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.handlers.DispatchHandler
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import photobackgrounderaser.objectremoval.cropphotoscut.R
import premium.PremiumEntity
import java.util.Random
import kotlin.coroutines.coroutineContext

/**
 * Turns off the lint permission check for the whole class, which covers the activeNetworkInfo
 * query in isNetworkAvailable.
 */
@SuppressLint("MissingPermission")
class AdHelperImpl(val context: Context, val database: AppDatabase) : AppOpenAdController, KoinComponent {

    private val logTag = "AD_LOG"
    /**
     * Returned by isAdsEnabled and starts false; it is public and mutable, so callers may set it.
     */
    var adsEnabled = false
    @JvmField
    var interstitialAd: InterstitialAd? = null
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val bannerHelper: BannerHelper =
    BannerHelper(7)

    /**
     * Main-thread scope for the preload in init. With a plain Job rather than a supervisor, an
     * uncaught failure in one child cancels the whole scope.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    override fun isAdsEnabled(): Boolean {
        return adsEnabled
    }

    /**
     * Exposed read-only through getAdsEnabledState and holds no value until one is set.
     */
    val adsEnabledLiveData = MutableLiveData<Boolean>()

    override fun isNetworkAvailable(): Boolean {
        // Any exception from the connectivity query is treated as offline.
        return try {
            (connectivityManager.activeNetworkInfo?.isConnectedOrConnecting) ?: false
        } catch (e: Exception) {
            false
        }
    }

    override fun getAdsEnabledState(): LiveData<Boolean> {
        return adsEnabledLiveData
    }

    /**
     * Replaced by the deferred that the init coroutine gets back from loadInterstitial.
     */
    private var interstitialDeferred = CompletableDeferred<Any?>()
    private var nativeAd: NativeAd? = null
    /**
     * Public and reassigned by each loadNativeAd call, so createNativeAd awaits whichever instance
     * is current when it runs.
     */
    var nativeAdDeferred = CompletableDeferred<NativeAd?>()

    /**
     * Launched on Dispatchers.Main, so it runs after the main thread picks it up and not inside
     * the constructor. The interstitial request is issued before the native one.
     */
    init {
        coroutineScope.launch {
            interstitialDeferred = loadInterstitial()
            loadNativeAd()
        }
    }

    /**
     * Resolves the globally started Koin instance and throws IllegalStateException if Koin has not
     * been started.
     */
    override fun getKoin(): Koin =
        GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")

    // Shows ads on average once every oneIn calls (always when oneIn is 0)
    override suspend fun awaitReady(oneIn: Int): Boolean {
        // When oneIn is 0 the || short-circuits, so nextInt is never called with 0, which would
        // throw. A missing premium row falls back to a default PremiumEntity.
        if (oneIn == 0 || Random().nextInt(oneIn) == 0) {
            // The premium read runs on the IO dispatcher and the result is true only if needsPr is
            // set and a network is up. Example: with oneIn 3, nextInt(3) returns 0, 1 or 2, so
            // about one call in three reaches the database.
            return withContext(Dispatchers.IO) { database.premDao().getPremium() ?: PremiumEntity() }.needsPr && isNetworkAvailable()
        }
        return false
    }

    /**
     * Shows a native ad in the nativeHolder found under theRootView, or under the activity when
     * theRootView is null. roundBox selects the small layout and false selects the big one.
     */
    override suspend fun showNative(activity: Activity, theRootView: View?, load: Boolean?, roundBox:Boolean) {
        val container = if (theRootView == null) activity.findViewById<FrameLayout>(R.id.nativeHolder)
        else theRootView.findViewById<FrameLayout>(R.id.nativeHolder)
        // Returns before the frequency check when no holder exists, so no database read happens.
        container?: return
        // A null load defers to awaitReady() with its default frequency.
        val doLoad : Boolean = load ?: this.awaitReady()
        if (!doLoad){
            container.setVisibility(View.GONE)
            return
        }else{
            container.visibility=View.VISIBLE
        }
        // Inflated with attachToRoot false. The view is added to the container only in the onShown
        // callback, after an ad has been bound.
        val inflateNativeAd = LayoutInflater.from(activity).inflate(
            if (roundBox) {
                R.layout.navive_ad_small
            } else {
                R.layout.navive_ad_big
            },
            container,
            false
        ) as NativeAdView
        // The !! throws if the inflated layout has no unifiedNativeAdView.
        inflateNativeAd.findViewById<NativeAdView>(R.id.unifiedNativeAdView)!!
            .run {
                createNativeAd(this) {
                    container.removeAllViews()
                    container.addView(inflateNativeAd)
                    container.visibility=View.VISIBLE
                }
            }
    }
    suspend fun requestNewInterstitial(activity: Activity,oneIn:Int): Boolean {
        // oneIn is the frequency for awaitReady. Returns false when no interstitial
        // is held or showing throws.
        if (!awaitReady(oneIn))return false
        return try {
                interstitialAd?.let {
                    // Reports true once show has been called, without waiting for the ad to close.
                    it.show(activity)
                    true
                } ?: false
            }catch (e:Throwable){
                false
            }
    }
    /**
     * Suspends until the current native deferred completes. A null result skips binding and
     * onShown, so the container keeps its old children. Every path ends by requesting the next ad.
     */
    suspend fun createNativeAd(
        adView: NativeAdView,
        onShown: () -> Unit
    ) {

        val ad: NativeAd? = nativeAdDeferred.await()
        if (ad != null) {
            // Kept so that a later failed load can complete the next deferred with this ad (see
            // onAdFailedToLoad in loadNativeAd).
            nativeAd = ad
            // The nativeButton view is registered as the call-to-action view, while
            // callToActionText only receives the action's text.
            val headlineView = adView.findViewById<View>(R.id.nativeButton)

            val callToActionText = adView.findViewById<TextView>(R.id.callToActionText)
            val headline = adView.findViewById<View>(R.id.nativeHeadline)
            val body = adView.findViewById<View>(R.id.nativeBody)
            val adAppIcon = adView.findViewById<View>(R.id.nativeIcon)
            val mediaView = adView.findViewById<MediaView>(R.id.nativeMedia)
            callToActionText?.text = ad.callToAction
            adView.callToActionView = headlineView
            adView.headlineView = headline
            adView.bodyView = body
            adView.imageView = adAppIcon
            // The media view is optional and is skipped when the inflated layout has no
            // nativeMedia view.
            if (mediaView!=null){
                adView.mediaView = mediaView
                adView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            }

            (adView.headlineView as TextView).text = ad.headline
            if (ad.body == null) {
                // INVISIBLE keeps the body's space in the layout, so the other assets do not
                // shift.
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = ad.body
            }
            // With no images the icon slot is removed from the layout. Otherwise the first image's
            // drawable is used and clipped to the view's outline.
            if (ad.images.size == 0) {
                adView.imageView.visibility = View.GONE
            } else {
                (adView.imageView as ImageView).setImageDrawable(ad.images[0].drawable)
                (adView.imageView as ImageView).setClipToOutline(true)
                adView.imageView.visibility = View.VISIBLE
            }
            // Registers the ad with the view only after every asset view has been assigned.
            adView.setNativeAd(ad)
            onShown()
        }
        // Starts the next load, which replaces nativeAdDeferred, so the next caller waits for a
        // new ad.
        loadNativeAd()
    }

    /**
     * A null alsoBanner defers to awaitReady. The banner goes into adHolderB, and any error while
     * setting it up is logged instead of thrown.
     */
    override suspend fun showBanner(
        activity: Activity,
        theRootView: View?,
        alsoBanner: Boolean?
    ) {
        val doLoad : Boolean = alsoBanner ?: this.awaitReady()
        if (doLoad){
            try {
                bannerHelper.let{
                    // When no holder exists, return@let leaves the let block without creating a
                    // banner.
                    val target = (if (theRootView==null) activity.findViewById<FrameLayout>(R.id.adHolderB)
                    else theRootView.findViewById<FrameLayout>(R.id.adHolderB))?: return@let
                    // A new AdView is created on each call and attached to the holder before the
                    // load request.
                    val adView = AdView(activity)
                    target.addView(adView)
                    it.loadBanner(adView, "YOUR_BANNER_AD_UNIT_ID", it.getAdaptiveSize(activity, target))
                }
            }catch (e:Throwable){
                Log.d(logTag, "banner error: ${e.message}")
            }
        }else{
            // When ads are off, the holder is emptied and made INVISIBLE, so its layout space
            // remains.
            val target = if (theRootView==null) activity.findViewById<FrameLayout>(R.id.adHolderB)
            else theRootView.findViewById<FrameLayout>(R.id.adHolderB)
            target?.removeAllViews()
            target?.visibility = View.INVISIBLE
        }
    }
    // Builds the native ad loader, registers its listeners and requests a new native ad
    fun loadNativeAd(): CompletableDeferred<NativeAd?> {
        // The new deferred is installed before any callback is registered. The failure listener
        // reads the field when it fires, so it completes whichever deferred is current at that
        // moment.
        nativeAdDeferred = CompletableDeferred()
        val activity = context
        val adUnitId = "YOUR_NATIVE_AD_UNIT_ID"
        Preconditions.checkNotNull(activity, "context cannot be null")
        val adLoader: AdLoader
        val clientApiBroker = ClientSingletons.INSTANCE.apiBroker
        val adapterCreator = AdapterCreator()
        val builderCreator = NativeAdLoaderBuilderTask(
            clientApiBroker, activity, adUnitId, adapterCreator
        )
        var adLoaderBuilder: NativeAdLoaderBuilder = builderCreator.execute(
            activity,
            false
        ) as NativeAdLoaderBuilder
        // This helper is wrapped in DispatchHandler and registered as the native-ad-loaded
        // callback.
        val nativeAdLoadedListener = DispatchHandler(this)
        try {
            // A RemoteException here is only logged, and the request still goes out without this
            // listener.
            adLoaderBuilder.forNativeAd(NativeAdLoadedListenerWrapper(nativeAdLoadedListener))
        } catch (e: RemoteException) {
            AdLogger.warn("Failed to add google native ad listener", e)
        }
        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                // Completes with the last bound ad, or null if none has been bound, so
                // createNativeAd may bind the earlier ad again.
                nativeAdDeferred.complete(nativeAd)
            }
        }
        try {
            adLoaderBuilder.withAdListener(AdListenerWrapper(adListener))
        } catch (e: RemoteException) {
            AdLogger.warn("Failed to set AdListener.", e)
        }
        // If build throws a RemoteException, the loader falls back to a NativeAdLoaderClient
        // around a RemoteNativeAdLoader, so adLoader is assigned on both paths.
        adLoader = try {
            AdLoader(
                activity, adLoaderBuilder.build(),
                RequestParcelFactory.INSTANCE
            )
        } catch (e: RemoteException) {
            AdLogger.log("Failed to build AdLoader.", e)
            AdLoader(
                activity, RemoteNativeAdLoader().run {
                    NativeAdLoaderClient(this)
                },
                RequestParcelFactory.INSTANCE
            )
        }
        val builder = RequestBuilder()
        builder.entries.add("YOUR_TEST_DEVICE_ID")
        val adRequest = AdRequestData(builder)
        try {
            // The request parcel is built by the loader's own factory and context, then passed to
            // its loader.
            adLoader.loader.loadAd(adLoader.requestFactory.create(adLoader.context, adRequest))
        } catch (e: RemoteException) {
            AdLogger.log("Failed to load ad.", e)
        }
        // Returned so that callers can await this request; init ignores the value.
        return nativeAdDeferred
    }

    /**
     * If nothing is shown, onDone runs at once. Otherwise it waits for dismissal, after which the
     * field is cleared and a new interstitial load starts.
     */
    override suspend fun showInterstitial(activity: Activity,oneIn: Int, onDone: () -> Unit) {
        if (requestNewInterstitial(activity,oneIn)){
        // This callback is set after show has already been called inside requestNewInterstitial.
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd?.setFullScreenContentCallback(null)
                interstitialAd = null
                loadInterstitial()
                onDone()
            }
        })
        }else onDone()
    }

    /**
     * awaitReady(0) skips the random draw, and a fresh interstitial is loaded instead of the held
     * one. Example: a load at 2 s is shown; a load at 7 s is dropped, because the 6 s timer has
     * already called onDone and cleared doAct.
     */
    override suspend fun showAdThen(activity: Activity, onDone: (() -> Unit)?) {
        val doLoad = this.awaitReady(0)
                if ( doLoad){
                    // Adding Job() replaces the caller's job with one that has no parent, so
                    // cancelling the caller does not cancel the timer.
                    val coroutineScope = CoroutineScope(coroutineContext + Job())
                    var doAct:Boolean = true
                    // Gives up waiting for the interstitial after six seconds
                    val job = coroutineScope.launch(block = {
                        delay(6000L)
                        onDone?.invoke()
                        doAct=false
                    })
                    InterstitialAd.load(
                        activity,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        AdRequest.Builder().let {
                            AdRequest(it)
                        },
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(loaded: Any) {
                                // The loaded value is cast because the callback receives it as
                                // Any.
                                val interstitialAd = loaded as InterstitialAd
                                if (doAct) {
                                    interstitialAd.show(activity)
                                    interstitialAd.setFullScreenContentCallback(FullScreenCallback(onDone,job))
                                }
                            }
                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                // The timer is cancelled first so that it cannot call onDone a
                                // second time.
                                job.cancel(null)
                                if (doAct) {
                                    onDone?.invoke()
                                }

                            }
                        }
                    )
                }else {
            onDone?.invoke()
        }
    }
    companion object{
        /**
         * Starts an interstitial request on the helper's context and returns a new deferred that
         * is handed to LoadCallback together with this helper. The request carries the test-device
         * entry. The checkNotNull calls fail fast if any argument is null. Only init stores the
         * returned deferred.
         */
        fun AdHelperImpl.loadInterstitial(): CompletableDeferred<Any?> {
            val job = CompletableDeferred<Any?>()
            val activity = context
            val adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            val adRequest = RequestBuilder().let {
                it.entries.add("YOUR_TEST_DEVICE_ID")
                AdRequestData(it)
            }


            val loadCallback = LoadCallback(this, job)
            Preconditions.checkNotNull(activity, "Context cannot be null.")
            Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.")
            Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.")
            InterstitialLoader(activity, adUnitId).load(adRequest, loadCallback)
            return job
        }
    }
}
