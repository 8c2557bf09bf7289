/*
 * Handles the billing client's setup callback by storing the response code on the repository and
 * reporting a payment error when the code is non-zero.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl

class BillingSetupListener(
    private val repository: BillingRepository
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The code goes into maxRetries, which fetchPaymentStatus reads to return UNAVAILABLE for
        // 2 or 3.
        repository.maxRetries = billingResult.responseCode
        if (billingResult.responseCode != 0) {
            repository.errorManager.toAppError(
                "",
                (repository.errorManager as ErrorManagerImpl).createError(
                    AppError.PaymentError::class,
                    billingResult.debugMessage
                )
            )
        }
    }

    override fun onBillingServiceDisconnected() {
    }


}
