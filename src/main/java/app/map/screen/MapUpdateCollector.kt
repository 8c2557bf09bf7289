/*
 * Applies streamed updates to the shared delegate: a map update edits its entry in items, and a
 * user update replaces the stored user.
 */
package app.map.screen

import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.user.User
import kotlinx.coroutines.flow.FlowCollector

// Type 0 collects map updates, any other type collects user updates.
internal class MapUpdateCollector(
    private val delegate: MapMenuDelegate,
    private val type: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (type) {
            0 -> {
                // The cast throws if a type-0 collector receives anything other than an StMap.
                value as StMap
                val items = delegate.items
                val index = items.indexOfFirst { it.map.id == value.id }
                // An unmanaged map (isManage false or null) is removed, and a managed one is
                // replaced in place. Maps not already in items are ignored, and loading is left
                // unchanged.
                if (value.isManage != true && index >= 0) {
                    items.removeAt(index)
                    delegate.setLoading(false)
                } else if (index >= 0) {
                    items[index] = MapItem(value)
                    delegate.setLoading(false)
                }
            }
            else -> {
                value as User
                delegate.user = value
                delegate.setLoading(false)
            }
        }
    }
}
