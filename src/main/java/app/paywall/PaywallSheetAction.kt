/*
 * Runs one tap for PaywallPlansFragment: id 0 closes it, 1 opens the privacy policy and any other
 * id calls showActivity.
 */
package app.paywall

import app.interop.SharedHelpers

class PaywallSheetAction(private val fragment: PaywallPlansFragment, private val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> fragment.close()
            1 -> SharedHelpers.openPrivacyPolicy(fragment.requireContext())
            else -> fragment.viewModel.value.showActivity(fragment.requireActivity())
        }
    }
}
