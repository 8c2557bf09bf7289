/*
 * Loads up to 10 maps from the local database as models, either the managed set or the maps with
 * the requested ids.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.map.StMap

suspend fun MapRepositoryImpl.mapsByIdsLoader(mapIds: List<String>): List<StMap> {
    val rooms =
        if (mapIds.isEmpty()) {
            mapDao.getManagedMaps(10)
        } else {
            mapDao.getMapsForSharing(mapIds, 10)
        }
    return rooms.map { it.toModel() }.let { results ->
        if (mapIds.isEmpty()) {
            results
        } else {
            // Keep the order of the requested ids
            val byId = results.associateBy { it.id }
            // Ids with no stored map are dropped, so ids [b, x, a] with rows a and b give [b, a].
            mapIds.mapNotNull { byId[it] }
        }
    }
}
