/*
 * Supplies a value from MapSearchFragment on demand, chosen by selector.
 */
package app.mapsearch.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ScreenSupplier(
    val owner: MapSearchFragment,
    val selector: Int,
) : Function0<Any> {

    override fun invoke(): Any = with(owner) {
        when (selector) {
            0 -> {
                val measureSystem = mapHelper.getMeasureSystem()
                ExploreAdapter(measureSystem)
            }
            else -> {
                binding!!.searchBar.clear()
                Unit
            }
        }
    }
}
