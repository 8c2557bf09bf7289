package app.search

import app.binding.SearchPanelBinding
import explore.ExploreAdapter

/** Parameterless lambda for [SearchFragment].
 * mode 0 = cancelAnimation on the panel's animation view, any other mode = explore adapter factory.
 */
class SearchScreenAction(
    private val screen: SearchFragment,
    private val mode: Int,
) : Function0<Any?> {

    /**
     * The return type is Any? because mode 0 returns what cancelAnimation returns and any other
     * mode returns a new ExploreAdapter.
     */
    override fun invoke(): Any? =
        when (mode) {
            0 -> {
                // This throws if it is invoked while the binding is null.
                val b = (screen.binding!! as SearchPanelBinding)
                b.animationView.cancelAnimation()
            }
            else -> ExploreAdapter(screen.measureSystemRepository.measureSystem)
        }
}
