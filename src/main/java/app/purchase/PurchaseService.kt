/*
 * Owns the billing client and keeps the premium flag in the database in step with store purchases.
 * On construction it connects once to restore earlier purchases and to fetch the price into
 * priceLiveData. Later purchase results arrive through onPurchasesUpdated, which clears the flag
 * via UpdatePurchaseStatusUseCase and fires the one-shot pendingCallback set by createPurchase.
 * The client is built with this object as its listener, so billing updates come back here.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.main.database.AppDatabase
import java.util.Optional
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import premium.PremiumEntity

class PurchaseService(
    context: Context,
    private val database: AppDatabase,
    private val updateStatusUseCase: UpdatePurchaseStatusUseCase
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Uses the main dispatcher with a SupervisorJob, so one failed launch here does not cancel the
     * others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Set by createPurchase and invoked at most once per setting, because each success path nulls
     * it after the call.
     */
    var pendingCallback: (() -> Unit)? = null
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    val priceLiveData = MutableLiveData<String>()
    val priceState = CompletableDeferred<String>()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Restore and price lookup run only after a successful setup; a failed setup
                    // leaves priceLiveData without a value.
                    updateStatusUseCase.restorePurchase(billingClient)
                    setPriceInfo(billingClient)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override fun onPurchasesUpdated(p0: BillingResult, list: List<Purchase>?) {
        if (p0.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
            // Only the first purchase in the list is examined.
            val purchase = list.first()
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // An already acknowledged purchase skips the whole block, so the flag and the
                    // callback are untouched on that path.
                    if (!purchase.isAcknowledged) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(params, this)
                        // Passing false for needsPr records that the purchase is done; the
                        // database write runs on the use case's IO scope, not here.
                        updateStatusUseCase.update(false)
                        pendingCallback?.invoke()
                        pendingCallback = null
                        val orderId = purchase.orderId
                        // Falls back to "empty" when the price query has not yet posted a value.
                        val string = priceLiveData.value ?: "empty"
                        val content = purchase.originalJson
                        // Purchase details, built but not passed on
                        val bundle = Bundle()
                        bundle.putString("item_id", orderId)
                        bundle.putString("price", string)
                        bundle.putString("content", content)
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                }
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                }
            }
        } else if (p0.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An owned item is treated like a fresh purchase for both the flag and the callback.
            updateStatusUseCase.update(false)
            pendingCallback?.invoke()
            pendingCallback = null
        }
    }

    private fun setPriceInfo(billingClient: BillingClient) {
        val sku = "no_ad_id"
        val skuList = mutableListOf<String>(sku)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // postValue lets the price be delivered from whatever thread this callback runs on.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val skuOptional = Optional.ofNullable(
                    skuDetailsList?.firstOrNull { it.sku == "no_ad_id" }
                )
                if (skuOptional.isPresent) {
                    priceLiveData.postValue(skuOptional.get().price)
                }
            }
        }
    }

    suspend fun prIsNeeded(): Boolean {
        // With no stored row, a default PremiumEntity decides whether a purchase is still needed.
        return (database.premDao().getPremium() ?: PremiumEntity()).needsPr
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
    }
}
