/*
 * Base screen that brings in the ad controller, billing, database and photo store through Koin and
 * wires up the premium button. initAd must run after setContentView. It finds the button, observes
 * the ads-enabled LiveData, and collects the stored premium state, showing or hiding the button on
 * each emitted value.
 */
package app.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AppOpenAdController
import app.intro.NextPageListener
import app.purchase.PurchaseService
import com.main.database.AppDatabase
import editmode.PhotoStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import photobackgrounderaser.objectremoval.cropphotoscut.R
import premium.PremiumEntity

open class BaseAdActivity : AppCompatActivity() {
    /**
     * The JVM name keeps the getter made for this property from clashing with the explicit
     * getAdManager below.
     */
    @get:JvmName("adManagerInstance")
    val adManager by inject<AppOpenAdController>()
    fun getAdManager() : AppOpenAdController{
        return adManager
    }
    var adView : View? = null
    /**
     * Each inject is lazy: the instance is resolved on first access, not when the activity is
     * created.
     */
    private val configHolder by inject<PurchaseService>()
    private val database by inject<AppDatabase>()
    @get:JvmName("serviceInstance")
    private val service by inject<PhotoStore>()
    var adEnabled=true
    fun getService() : PhotoStore{
        return service
    }
    fun initAd(){
        // Needs the content view already set; if the layout has no prem view, adView stays null
        // and the safe calls below do nothing.
        adView=findViewById<View>(R.id.prem)
        // The observer is tied to this activity's lifecycle. It gets updates only while the
        // activity is started and is removed on destroy.
        getAdManager().getAdsEnabledState().observe(this, DispatchHandler(this))
        // Shows or hides the premium button following the stored state
        lifecycleScope.launch {
            // flowOn moves only the database reads to IO; emit still runs in lifecycleScope on the
            // main thread, so views may be touched. Collection stops when the activity is
            // destroyed.
            database.premDao().getPremState().flowOn(Dispatchers.IO).collect(object : FlowCollector<PremiumEntity?> {
                override suspend fun emit(value: PremiumEntity?) {

                    // With no stored row, the defaults of a fresh PremiumEntity decide visibility.
                    val state = value ?: PremiumEntity()
                    // needsPr false hides the button with GONE, so it takes no space; true shows
                    // it.
                    if (!state.needsPr) {
                        adView?.visibility = View.GONE
                    } else {
                        adView?.visibility = View.VISIBLE
                    }
                }
            })
        }

        // Set whether or not the button is currently visible.
        adView?.setOnClickListener(NextPageListener(this))
    }
}
