/*
 * Runs one deferred step on a MapUpdatesFragment, picked by action: 0 builds an update adapter, 1
 * reloads the view model, and any other value closes the fragment and navigates back.
 */
package app.map.viewmodel

import androidx.fragment.app.FragmentManager
import app.base.FragmentNavigation
import app.feed.MapUpdateAdapter
import app.relay.ActionRelay
import kotlin.Unit
import kotlin.jvm.functions.Function0

class LazyFragmentAction(
    val owner: MapUpdatesFragment,
    val action: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (action) {
        0 -> MapUpdateAdapter(
            ActionRelay(
                owner,
                26
            )
        )
        1 -> {
            owner.viewModel.reload()
            Unit
        }
        else -> {
            // Every action besides 0 and 1, negative ones included, ends here; the owner is closed
            // first, then navigation goes back through its parent fragment manager.
            owner.close()
            val fragmentManager: FragmentManager = owner.parentFragmentManager
            FragmentNavigation.navigateBack(fragmentManager, null)
            Unit
        }
    }
}
