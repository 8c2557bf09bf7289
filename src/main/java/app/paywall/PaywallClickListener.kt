/*
 * Tap handler tied to one paywall fragment, where kind picks the action: 0 and 1 ask the view
 * model for a purchase, 2 runs back navigation, and any other value passes the activity to the
 * view model's showActivity.
 */
package app.paywall

class PaywallClickListener(
    val owner: PaywallFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner
                PaywallFragment.VERSION
                fragment.viewModel.requestPurchase()
            }
            1 -> {
                val fragment = owner
                PaywallFragment.VERSION
                fragment.viewModel.requestPurchase()
            }
            2 -> {
                val fragment = owner
                PaywallFragment.VERSION
                // Going through the dispatcher lets the fragment's own back callback, while
                // enabled, handle this tap just like a system back press.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val fragment = owner
                PaywallFragment.VERSION
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                viewModel.showActivity(activity)
            }
        }
    }
}
