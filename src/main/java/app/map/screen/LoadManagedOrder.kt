/*
 * Restores the saved managed order by decoding the JSON id list under "managed_order" and fetching
 * those maps on the IO dispatcher. The maps are appended to the delegate's items without clearing
 * them first, and loading is switched off even when nothing was found.
 */
package app.map.screen

import app.repository.MapRepositoryImpl
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

internal class LoadManagedOrder(private val delegate: MapMenuDelegate) {
    suspend operator fun invoke() {
        val repository = delegate.mapRepository as MapRepositoryImpl
        val orderRepository = repository.mapsOrderRepository
        val savedOrder = orderRepository.preferences.getString("managed_order", null)
        val ids = if (savedOrder != null) {
            orderRepository.json.decodeFromString<ArrayList<String>>(savedOrder)
        } else {
            null
        }
        val stMaps = withContext(repository.ioDispatcher) {
            // With no saved order, an empty id list is requested.
            repository.getMapsByIds(ids ?: emptyList())
        }
        if (stMaps.isNotEmpty()) {
            val items = delegate.items
            items.addAll(stMaps.map { MapItem(it) })
        }
        delegate.setLoading(false)
    }
}
