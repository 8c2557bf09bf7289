package com.steps.app.steps.v3.ui.scenes.auth.welcome

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import pricing.PriceScreenListener

/*
 * Stand-in for the welcome flow's Stripe payment screens (billing is not rebuilt): no payment is
 * taken, and each screen answers unpaid when it opens.
 */
class PlanFragment(val amount: Int, val email: String?, val phone: String) : DialogFragment() {
    private var listener: OnPaymentListener? = null

    interface OnPaymentListener {
        fun onDoneStripe(success: String, planName: String)
        fun onError(error: String) {}
    }

    fun setOnPaymentListener(listener: OnPaymentListener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        listener?.onError(UNPAID)
        dismiss()
    }
}

open class OnboardingPricingScreen : DialogFragment() {
    override fun onStart() {
        super.onStart()
        parentFragmentManager.setFragmentResult("PRICE_SCREEN_KEY", bundleOf(PriceScreenListener.SUCCESS_KEY to UNPAID))
        dismiss()
    }
}

class OnboardingPricingScreen2 : OnboardingPricingScreen()

private const val UNPAID = "Payment is not available"
