package app.repository

import com.steps.app.steps.v3.domain.model.ExploreMapsData

internal class LoadMapsByIdSuspend(private val repository: MapRepositoryImpl, private val ids : List<String>) {
    suspend operator fun invoke(): List<ExploreMapsData.ExploreMap> {
        val maps = repository.mapDao.loadMapsByIds(ids).map { it.toExploreMap() }
        // With no ids there is nothing to order by, so the query result is returned as is.
        if (ids.isEmpty()) return maps

        // Keep the order of the requested ids and drop ids without a stored map
        val mapsById = maps.associateBy { it.id }
        return ids.mapNotNull { mapsById[it] }
    }
}
