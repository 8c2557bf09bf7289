/*
 * Runs one of two dialog actions chosen by kind: 0 only dismisses, while any other value first
 * opens subscriptions from the view model's screen activity, when a view model is set, and then
 * dismisses.
 */
package app.ui.dialog

import app.interop.SharedHelpers
import app.map2.MapFragment

class ManageSubscriptionAction(
    val owner: ManageSubscriptionDialog,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                owner.dismiss()
            }
            else -> {
                owner.viewModel?.let {
                    // the value is not used; reading it loads MapFragment
                    val intRef = MapFragment.DEFAULT_INDEX
                    SharedHelpers.openSubscriptions(
                        it.screen.requireActivity()
                    )
                }
                owner.dismiss()
            }
        }
    }
}
