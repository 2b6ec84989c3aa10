/*
 * Starts the app's dependency graph once per process and creates, at startup, the services whose
 * construction has side effects. onCreate sets the analytics tracker, returns early when Koin is
 * already running, then loads both modules. Each single in servicesModule is built on its first
 * get and shared afterwards, so the get calls below only create these objects.
 */
package ab.mp4u.cutpastephoto

import android.app.Application
import androidx.room.Room
import app.ads.AdHelperImpl
import app.ads.AdInitCoroutine
import app.ads.AppModule
import app.ads.AppOpenAdController
import app.purchase.PurchaseService
import app.purchase.UpdatePurchaseStatusUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.main.ad_module.AppOpenAds
import com.main.database.AppDatabase
import editmode.Analytics
import editmode.EditModeState
import editmode.PhotoStore
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** The services every screen uses, beside the ads of [AppModule.appModule]. */
val servicesModule = module {
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database").build() }
    single { UpdatePurchaseStatusUseCase(get()) }
    single { PurchaseService(androidContext(), get(), get()) }
    single { PhotoStore(androidContext()) }
    // One selection, shared by Home and the result screen.
    single { EditModeState(get()) }
}

class PhotoApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Analytics.tracker = FirebaseAnalytics.getInstance(this)
        // The tracker is set before this check, so it is replaced even when Koin was already
        // started.
        if (GlobalContext.getOrNull() != null) return
        val koin = startKoin {
            androidContext(this@PhotoApp)
            modules(AppModule.appModule, servicesModule)
        }.koin
        // Billing connects and restores a purchase as soon as the app starts.
        koin.get<PurchaseService>()
        // The picture store sets its LiveData when created, which only the main thread may do.
        koin.get<PhotoStore>()
        // Registers the activity callbacks and the process observer of the app-open ad.
        koin.get<AppOpenAds>()
        // The cast needs AppModule to bind AppOpenAdController to an AdHelperImpl. Any other
        // binding throws ClassCastException here.
        val helper = koin.get<AppOpenAdController>() as AdHelperImpl
        // Ad setup runs in the helper's own scope, so onCreate returns without waiting for it.
        helper.coroutineScope.launch { AdInitCoroutine(helper).invoke() }
    }
}
