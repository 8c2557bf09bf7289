/*
 * Fetches a map by id through safeCall and saves the converted record locally, then returns it as
 * a model. If no data comes back, it returns an StMap holding only the id.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.map.StMap

internal class StMapLoader(private val repository: MapRepositoryImpl, private val id: String) {
    suspend operator fun invoke(): StMap =
        repository.safeApiCall.safeCall { FetchMapCall(repository, id)() }.data?.toRoom()
            ?.let { data ->
                repository.mapDao.saveMap(data, true)
                data.toModel()
            } ?: StMap(id)
}
