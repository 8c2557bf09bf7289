package app.sheet2

import androidx.fragment.app.Fragment
import app.paywall.PaywallFragment

/** Screens built by name for the flows that open them. */
object FragmentFactory {
    /**
     * The premium screen that the sensitivity questionnaire's premium flow goes on to: the paywall
     * of the version it reports (PaywallVersion.OLD_SCREEN_MONTH_YEAR), without a map.
     */
    fun createPremiumFragment(): Fragment = PaywallFragment()
}
