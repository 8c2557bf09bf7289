/*
 * Function object that, when invoked, calls the fragment's toggleMapLegend with false.
 */
package app.map2

class ToggleMapLoading(private val mapFragment: MapFragment) : () -> Unit {
    override fun invoke() {
        mapFragment.toggleMapLegend(false)
    }
}
