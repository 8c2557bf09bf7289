/*
 * When the map callback finishes, it queries the fragment's rendered features and hands them to a
 * PlacesResultHandler built with this category and radius.
 */
package app.map2

import app.map3.MapCallback

class ShowPlacesAction(
    private val fragment: MapFragment,
    private val category: String,
    private val radius: Double
) : MapCallback {
    override fun onFinished() {
        fragment.queryRenderedFeatures2(
            PlacesResultHandler(
                fragment,
                category,
                radius
            )
        )
    }
}
