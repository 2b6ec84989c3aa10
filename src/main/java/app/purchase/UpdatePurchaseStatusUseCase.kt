/*
 * Writes the premium flag to the database on an IO scope, either from the store's purchase record
 * or from a value passed in directly.
 */
package app.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.main.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import premium.PremiumEntity

class UpdatePurchaseStatusUseCase(private val database: AppDatabase) {

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun restorePurchase(billingClient: BillingClient) {
        scope.launch {
            // Marks the purchase as done when the store already reports a bought item
            val purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
            if (purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true) {
                // Both writers use id 0, so they target the same premium row.
                database.premDao().update(PremiumEntity(0, false))
            }
        }
    }

    fun update(needsPr: Boolean) {
        // Fire-and-forget: callers return before the write finishes.
        scope.launch {
            database.premDao().update(PremiumEntity(0, needsPr))
        }
    }
}
