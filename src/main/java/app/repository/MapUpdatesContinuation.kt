/*
 * Requests a page of a map's recent activities, limited to MapUpdateModel.allowType.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

internal suspend fun HandleActivityRepository.mapUpdatesContinuation(mapId: String, cursor: String?) =
    api.getRecentActivities(mapId, cursor, onlyTypes = MapUpdateModel.allowType)
