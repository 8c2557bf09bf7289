/*
 * Loads one page of a map's recent activities through safeApiCall and converts each activity to a
 * MapUpdateModel, wrapped with the next cursor and the total count.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ListWithCursor
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

internal suspend fun HandleActivityRepository.fetchActivitiesPageContinuation(mapId: String, cursor: String?):
        ResultWrapper<ListWithCursor<MapUpdateModel>> {
    // The when covers both ResultWrapper cases, so a GenericError is returned unchanged.
    return when (val result = safeApiCall.safeCall { mapUpdatesContinuation(mapId, cursor) }) {
        is ResultWrapper.GenericError -> result
        is ResultWrapper.Success -> {
            val updates = result.value.recentActivities.map { it.toMapUpdateModel() }
            ResultWrapper.Success(
                ListWithCursor(
                    items = updates,
                    cursor = result.value.cursor,
                    totalCount = result.value.totalResults
                )
            )
        }
    }
}
