/*
 * Starts a subscription purchase for a map, using the plan that is currently selected in the
 * paywall state.
 */
package app.subscribe

import android.app.Activity
import app.billing.PaidState
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.map.StMap

suspend fun MapPaymentViewModel.purchaseSubscription(map: StMap, activity: Activity) {
        val selectedPlan = stateFlow.value.paywallPlanPeriod
        val availability = paymentInApp.getMapPaymentStatus(map)
        // An unavailable or failed status, or no selected plan, sends a payment error and stops;
        // otherwise a purchase launches only if isPaid holds.
        if (availability == PaidState.UNAVAILABLE || availability == PaidState.ERROR || selectedPlan == null) {
            sendAction(ErrorState(errorManager.createError(AppError.PaymentError::class)))
            return
        } else if (availability.isPaid()) {
            paymentInApp
                .launchPurchase(activity, map.subscriptionProductIds, selectedPlan)
        }
    }
