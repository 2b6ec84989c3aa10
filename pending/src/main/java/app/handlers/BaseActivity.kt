package app.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AppOpenAdController
import app.intro.NextPageListener
import app.prem.PremState
import app.purchase.PurchaseService
import com.main.database.AppDatabase
import editmode.PhotoStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import photobackgrounderaser.objectremoval.cropphotoscut.R

open class BaseActivity : n.h_2() {
    private val adManager by inject<AppOpenAdController>()
    fun getAdManager() : AppOpenAdController{
        return adManager
    }
    var adView : View? = null
    private val configHolder by inject<PurchaseService>()
    private val database by inject<AppDatabase>()
    private val service by inject<PhotoStore>()
    var adEnabled=true
    fun getService() : PhotoStore{
        return service
    }
    fun initAd(){
        // Needs the content view already set; if the layout has no prem view, adView stays null
        // and the safe calls below do nothing.
        adView=findViewById<View>(R.id.prem)
        getAdManager().getLoadingState().observe(this, DispatchHandler(this))
        // Shows or hides the premium button following the stored state
        lifecycleScope.launch {
            // flowOn moves only the database reads to IO; emit still runs in lifecycleScope on the
            // main thread, so views may be touched. Collection stops when the activity is
            // destroyed.
            database.premDao().getPremState().flowOn(Dispatchers.IO).collect(object : FlowCollector<PremState?> {
                override suspend fun emit(value: PremState?) {

                    // With no stored row, the defaults of a fresh PremState decide visibility.
                    val state = value ?: PremState()
                    if (!state.showPrem) {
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
