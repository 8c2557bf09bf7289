/*
 * Hands the given id to the MapUpdateView listener's onIdClick and returns Unit. Both type
 * branches do the same, and a null listener means no call is made.
 */
package app.mapupdate

import app.mapupdate.MapUpdateListener as ErrorSink
import com.steps.app.steps.v3.ui.views.MapUpdateView

class MapUpdateStringCallback(
    val view: MapUpdateView,
    val type: Int
) : (String) -> Any {
    override operator fun invoke(id: String): Any {
        when (type) {
            0 -> {
                val listener =
                    view.listener
                (listener as ErrorSink?)?.onIdClick(id)
                return Unit
            }

            else -> {
                val listener =
                    view.listener
                (listener as ErrorSink?)?.onIdClick(id)
                return Unit
            }
        }
    }
}
