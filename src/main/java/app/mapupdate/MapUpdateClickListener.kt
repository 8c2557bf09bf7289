/*
 * Forwards a click on a MapUpdateView to its listener's onIdClick, with an id taken from the item.
 * Type 0 uses the user preview's userId; any other type uses the step id. Nothing is called when
 * the id or the listener is null. A non-null listener of another type makes the cast throw.
 */
package app.mapupdate

import android.view.View
import app.mapupdate.MapUpdateListener as ErrorSink
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.views.MapUpdateView

class MapUpdateClickListener(
    val item: MapUpdateModel,
    val view: MapUpdateView,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val id = item.userPreview?.userId
                if (id != null) {
                    val listener =
                        this.view.listener
                    (listener as ErrorSink?)?.onIdClick(id)
                }
            }

            else -> {
                val id = item.typeSpecificInfo?.stepId
                if (id != null) {
                    val listener =
                        this.view.listener
                    (listener as ErrorSink?)?.onIdClick(id)
                }
            }
        }
    }
}
