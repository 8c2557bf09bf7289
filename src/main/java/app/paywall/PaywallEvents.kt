package app.paywall

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import app.billing.OfferDetail
import app.sheet2.BaseFragment
import app.subscribe.ErrorState
import app.subscribe.OpenMorePlans
import app.subscribe.PaywallEvent
import java.util.Locale

/**
 * What the paywall screens do with their view model's one-time events: more plans open the plans
 * screen, an error is shown, and a purchase that went through (PaywallCloseEvent,
 * PaywallDismissEvent) posts the paid result under PRICE_SCREEN_KEY and closes the screen.
 */
internal fun BaseFragment.handlePaywallEvent(action: PaywallEvent, extras: Bundle) {
    when (action) {
        is OpenMorePlans -> activityFragment.replaceFragmentWithDefaults(
            PaywallPlansFragment().apply {
                arguments = bundleOf("map_id" to action.mapId, "PRESELECTED_PLAN" to action.preselectedPlanTag)
            },
            parentFragmentManager,
        )
        is ErrorState -> showError(action.error)
        else -> {
            extras.putBoolean("BOOLEAN", true)
            extras.putBoolean("CLOSE_SCREEN", true)
            parentFragmentManager.setFragmentResult("PRICE_SCREEN_KEY", extras)
            closeFragment()
        }
    }
}

/** The chosen plan's price and its price by month under the start button (string 2131886217). */
internal fun BaseFragment.showPlanPrice(label: TextView, plan: OfferDetail?) {
    plan ?: return
    label.text = getString(2131886217, plan.price, plan.priceByMonth.lowercase(Locale.ROOT))
}
