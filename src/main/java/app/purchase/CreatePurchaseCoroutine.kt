/*
 * Begins a purchase only when the stored flag still requires one, saving onSuccess before it
 * connects billing through InAppQueryListener.
 */
package app.purchase

import android.app.Activity
import kotlinx.coroutines.launch

fun PurchaseService.createPurchase(onSuccess: () -> Unit, activity: Activity) {
    scope.launch {
        if (!prIsNeeded()) {
            return@launch
        }
        pendingCallback = onSuccess
        billingClient.startConnection(InAppQueryListener(this@createPurchase, activity))
    }
}
