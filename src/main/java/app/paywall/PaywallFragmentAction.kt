/*
 * Runs one paywall tap for PaywallFragment2, which makes one instance per control with a fixed id.
 * invoke branches on that id, and any id other than 0 to 4 calls showActivity.
 */
package app.paywall

import app.interop.SharedHelpers
import app.map.screen.ScreenActionHandler
import app.subscribe.PaywallState

class PaywallFragmentAction(private val fragment: PaywallFragment2, private val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> SharedHelpers.openPrivacyPolicy(fragment.requireContext())
            2 -> {
                // The cast throws ClassCastException if the current state is not a PaywallState.
                val state = fragment.getViewModel().getCurrentState() as PaywallState
                fragment.getViewModel().updateState(ScreenActionHandler(state.paywallPlansState, 23))
            }

            3 -> fragment.getViewModel().selectPlanPeriod(false)
            4 -> fragment.getViewModel().selectPlanPeriod(true)
            else -> fragment.getViewModel().showActivity(fragment.requireActivity())
        }
    }
}
