/*
 * Click handler whose type picks the action: 0 opens the privacy policy, 1 calls the view model's
 * showActivity, 2 goes back, 3 selects the long plan, and any other value selects the short plan.
 */
package app.subscribe

import app.interop.SharedHelpers
import com.steps.app.steps.R

class SubscribeClickListener(
    val fragment: SubscribeFragment,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> SharedHelpers.openPrivacyPolicy(fragment.requireContext())
            1 -> fragment.viewModel.showActivity(fragment.requireActivity())
            2 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // Selecting a plan greys and unchecks the other button and tells the view model
            // whether the short period is chosen. binding!! throws if the view is already gone.
            3 -> {
                (fragment.binding!!).rbShort.setTextColor(fragment.requireContext().getColor(R.color.black_100))
                (fragment.binding!!).rbLong.setTextColor(fragment.requireContext().getColor(R.color.black))
                (fragment.binding!!).rbShort.setChecked(false)
                fragment.viewModel.selectPlanPeriod(false)
            }
            else -> {
                (fragment.binding!!).rbShort.setTextColor(fragment.requireContext().getColor(R.color.black))
                (fragment.binding!!).rbLong.setTextColor(fragment.requireContext().getColor(R.color.black_100))
                (fragment.binding!!).rbLong.setChecked(false)
                fragment.viewModel.selectPlanPeriod(true)
            }
        }
    }
}
