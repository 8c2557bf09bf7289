package listeners

import app.billing.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl

/**
 * The billing client's purchase listener. The app reads a purchase back through the payment
 * status, so only a failed purchase flow is handled here: it is reported as a payment error, as
 * BillingSetupListener reports a failed setup. A cancel by the user is no error.
 */
class BillingFlowListener(private val repository: BillingRepository, private val kind: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val code = billingResult.responseCode
        if (code != BillingClient.BillingResponseCode.OK && code != BillingClient.BillingResponseCode.USER_CANCELED) {
            val errorManager = repository.errorManager
            errorManager.toAppError("", (errorManager as ErrorManagerImpl).createError(AppError.PaymentError::class, billingResult.debugMessage))
        }
    }
}
