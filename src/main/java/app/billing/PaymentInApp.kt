package app.billing

import com.steps.app.steps.v3.ui.model.map.StMap

/**
 * In-app payments for premium maps. BillingRepository is the implementation the app builds.
 */
interface PaymentInApp {
    fun startConnection()

    suspend fun getMapPaymentStatus(map: StMap): PaidState
}
