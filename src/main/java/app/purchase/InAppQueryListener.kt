/*
 * Reacts to a billing connection by querying in-app item details for the single SKU, then hands
 * the result to SkuDetailsCallback together with the service and the activity.
 */
package app.purchase

import android.app.Activity
import billing.SkuDetailsCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

class InAppQueryListener(
    private val service: PurchaseService,
    private val activity: Activity
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any non-OK setup result ends the flow without a callback, so the pendingCallback set by
        // createPurchase stays in place.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val sku = "no_ad_id"
            val skuList = ArrayList<String>()
            skuList.add(sku)
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            this.service.billingClient.querySkuDetailsAsync(params, SkuDetailsCallback(sku, service, activity))
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
