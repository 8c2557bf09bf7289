/*
 * Turns a child's click value into an event for callback: kinds 0, 1 and 2 wrap it as ItemClicked,
 * MapIndexClicked and OnMapClicked, and any other kind as OnManageMapClicked. A null or wrongly
 * typed value fails its cast and throws.
 */
package app.notifications

import app.map.screen.MapIndexClicked
import app.map.screen.OnManageMapClicked
import app.map.screen.OnMapClicked
import com.steps.app.steps.v3.ui.model.map.StMap

// Wraps a raw event callback and converts the incoming value into the event picked by kind.
class CallbackAdapter(
    private val kind: Int,
    private val callback: (Any) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as NotificationCenterItem
                callback(ItemClicked(item))
            }
            1 -> {
                // Any Number is accepted, so a Long 3 becomes index 3.
                val index = (p1 as Number).toInt()
                callback(MapIndexClicked(index))
            }
            2 -> {
                val map = p1 as StMap
                callback(OnMapClicked(map))
            }
            else -> {
                val map = p1 as StMap
                callback(OnManageMapClicked(map))
            }
        }
    }
}
