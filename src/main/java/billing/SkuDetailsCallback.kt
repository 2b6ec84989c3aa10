/*
 * Takes the store's reply to a details query, picks the entry whose ID matches sku, and opens the
 * purchase screen through the service's billing client.
 */
package billing

import android.app.Activity
import app.purchase.PurchaseService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Starts the billing flow for [sku] once the store has sent its details; the result arrives in
 * [PurchaseService.onPurchasesUpdated].
 */
class SkuDetailsCallback(
    private val sku: String,
    private val service: PurchaseService,
    private val activity: Activity
) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        // A failed query ends here, with nothing shown to the user.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // A null list, or one without this sku, also ends quietly.
        val details = list?.firstOrNull { it.sku == sku } ?: return
        service.billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setSkuDetails(details).build()
        )
    }
}
