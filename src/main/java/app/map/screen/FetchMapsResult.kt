/*
 * Loads one page of maps on the repository's IO dispatcher and merges it into the delegate's
 * shared items. An empty cursor marks a first load: that page's ids are saved as JSON under
 * "managed_order" and the list is reset before the page is appended. On success the new cursor is
 * stored for the next page. Either way, the state is then republished with loading off.
 */
package app.map.screen

import app.repository.MapRepositoryImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

internal class FetchMapsResult(
    private val delegate: MapMenuDelegate,
    private val params: HashMap<String, String>,
    private val updateCursor: Boolean
) {
    suspend operator fun invoke() {
        val repository = delegate.mapRepository as MapRepositoryImpl
        val result = withContext(repository.ioDispatcher) {
            repository.getMaps(params)
        }
        when (result) {
            is ResultWrapper.Success -> {
                val map = result.value
                // Must run before the cursor is overwritten below; a null cursor skips saving the
                // order.
                if (delegate.cursor == "") {
                    map.maps?.let {
                        val orderedList = it.map { map -> map.id }
                        val orderRepository = delegate.mapsOrderRepository
                        val editor = orderRepository.preferences.edit()
                        editor.putString("managed_order", orderRepository.json.encodeToString(orderedList)).apply()
                    }
                }
                // A null or empty cursor clears the list, so a fresh load replaces it; a cursor
                // such as "abc" appends to earlier pages.
                if (delegate.cursor.isNullOrEmpty()) {
                    delegate.items.clear()
                }
                delegate.cursor = map.cursor
                delegate.items.addAll(map.maps?.map { MapItem(it) } ?: emptyList())
                delegate.setLoading(false)
                if (updateCursor) {
                    delegate.sendAction(REFRESH_MY_MAPS)
                }
            }
            is ResultWrapper.GenericError -> {
                delegate.sendAction(Error(result.error))
            }
        }
        delegate.updateState { copy(items, false) }
    }
}
