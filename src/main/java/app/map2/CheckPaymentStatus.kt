/*
 * Decides after a purchase flow whether to show the paywall or finish the subscription, marking
 * the current map state as paid and starting payment processing in the background.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.launch
import app.billing.PaidState

suspend fun MapViewModel.checkPaymentStatus(map: StMap, unPurchaseMap: Boolean) {
    val priceInfo = paymentInApp.fetchPriceInfo(map)
    if (!unPurchaseMap && !priceInfo.isPaid()) {
        navigationEvents.postValue(ShowPaywall)
        return
    }

    leaveMap(true)
    mapState.value?.let { mapState ->
        mapState.paid = PaidState.PAID
        val userLocation = mapState.map?.id
        if (userLocation != null) {
            // Launched separately, so FinishSubscription is posted without waiting for payment
            // processing.
            viewModelScope.launch {
                processPaymentSuccess(userLocation)
            }
        }
    }
    navigationEvents.postValue(FinishSubscription())
}
