/*
 * Two suspend calls, each returning a ResultWrapper: one acts on a request, the other reads a
 * map's activities page by page.
 */
package models

import com.steps.app.steps.v3.domain.model.ListWithCursor
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/** A map's update center activities. Implemented by app.repository.HandleActivityRepository. */
interface ActivityRepositoryContract {
    suspend fun handleActivity(requestID: String, action: String): ResultWrapper<Boolean>

    /**
     * The cursor is nullable, and each result is a ListWithCursor, so pages are read by handing a
     * result's cursor to the next call.
     */
    suspend fun fetchActivitiesPage(mapId: String, cursor: String?): ResultWrapper<ListWithCursor<MapUpdateModel>>
}
