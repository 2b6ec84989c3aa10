/*
 * Offers ad removal for a purchase and shows a running countdown. The price comes from the
 * Koin-provided PurchaseService through a LiveData. The buy button starts a purchase whose success
 * shows a toast and closes the screen. The countdown is collected in the lifecycle scope and
 * written into the timer text.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.handlers.BaseAdActivity
import app.handlers.CountdownFlow
import app.handlers.DailyTimer
import app.handlers.MultiCallbackHandler
import app.purchase.PurchaseService
import app.purchase.createPurchase
import databinding.ActivityPremBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import photobackgrounderaser.objectremoval.cropphotoscut.R

/** Remove ads by a one-time purchase; the offer counts down from the first launch. */
class PremActivity : BaseAdActivity() {
    lateinit var binding: ActivityPremBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val purchaseService = getKoin().get<PurchaseService>()
        // Observed with this activity as owner, so price updates stop when the activity is
        // destroyed.
        purchaseService.priceLiveData.observe(this, MultiCallbackHandler(this))
        binding.buyButton.setOnClickListener {
            purchaseService.createPurchase({
                Toast.makeText(this, getString(R.string.purchase_done), Toast.LENGTH_SHORT).show()
                finish()
            }, this)
        }
        binding.closeButton.setOnClickListener { finish() }
        // The collection is cancelled with the lifecycle scope, so the timer stops updating once
        // the activity is destroyed.
        lifecycleScope.launch {
            // The parts are not zero-padded: 5 hours, 3 minutes and 9 seconds show as 5:3:9.
            CountdownFlow(DailyTimer(this@PremActivity)).collect(FlowCollector { left ->
                binding.timerText.text = "${left.hours}:${left.minutes}:${left.seconds}"
            })
        }
    }
}
