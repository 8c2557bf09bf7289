/*
 * Seven suspend send calls. sendTrackEvent returns a ResultWrapper, and the other six return only
 * a Boolean.
 */
package models

import com.steps.app.steps.v3.data.model.request.StepEventRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.data.model.request.TrackActivitiesOpenRequest

/** Events reported to the server. Implemented by app.repository.EventRepository. */
interface Repository {
    /**
     * tags is nullable, and a null value is passed on as it is.
     */
    suspend fun sendTrackEvent(source: String, event: String, tags: List<String>?): ResultWrapper<*>

    /**
     * From here on each call reports just true or false, with no error detail.
     */
    suspend fun sendMapOpened(mapId: String): Boolean

    suspend fun sendPushNotificationOpened(notificationId: String): Boolean

    suspend fun sendEventWithDeviceInfo(branchProperties: String): Boolean

    suspend fun sendEventOnly(userName: String): Boolean

    suspend fun sendActivitiesOpened(request: TrackActivitiesOpenRequest): Boolean

    suspend fun sendStepEvent(stepEventRequest: StepEventRequest): Boolean
}
