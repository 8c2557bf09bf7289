/*
 * Reports app events to the backend through StepsApi, running every call through
 * SafeApiCaller.callSafely on the injected I/O dispatcher. Each method builds or receives one
 * request body and makes one API call. Most methods return only the isSuccess flag of the wrapped
 * result, while sendTrackEvent and sendMapEvent return the wrapped result itself. Extra data comes
 * from collaborators: the stored user id for map openings and Mixpanel device info for the Branch
 * event.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.BranchIoEventRequest
import com.steps.app.steps.v3.data.model.request.Data
import com.steps.app.steps.v3.data.model.request.DataOpenMap
import com.steps.app.steps.v3.data.model.request.DataOpenPushNotification
import com.steps.app.steps.v3.data.model.request.MapOpenedRequest
import com.steps.app.steps.v3.data.model.request.PushNotificationOpenedBody
import com.steps.app.steps.v3.data.model.request.StepEventRequest
import com.steps.app.steps.v3.data.model.request.TrackActivitiesOpenRequest
import com.steps.app.steps.v3.data.model.request.TrackEventRequest
import analytics.MixpanelHelper
import app.auth2.SafeApiCaller
import app.preferences.PreferencesHelper
import app.preferences.SettingsRepository
import app.preferences.SharedPreferencesHelper
import app.steps.parcelable.BranchIoProperties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json
import models.Repository
import network.api.StepsApi
import tracking.MixpanelTracker

class EventRepository(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    private val preferencesHelper: PreferencesHelper,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val mixpanelHelper: MixpanelHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val json: Json
) : Repository {

    /**
     * A null tags list is passed through as is, and the request is built before the dispatcher
     * switch.
     */
    override suspend fun sendTrackEvent(source: String, event: String, tags: List<String>?) =
        TrackEventRequest(
            name = event, data = Data(tags = tags, source = source)
        ).let { request ->
            safeApiCall.callSafely(ioDispatcher) {
                api.trackEvent(request)
            }
        }


    /**
     * Unlike the overrides, this is not declared by Repository and sends only the map id in the
     * data block.
     */
    suspend fun sendMapEvent(event: String, mapId: String) =
        safeApiCall.callSafely(ioDispatcher) {
            api.trackEvent(TrackEventRequest(name = event, data = Data(mapId = mapId)))
        }

    override suspend fun sendMapOpened(mapId: String): Boolean {
        // The helper must be a SettingsRepository, or the cast throws. If no opening reason is
        // stored, an empty reason is sent.
        val request = MapOpenedRequest(
            "MAP_OPENED",
            DataOpenMap(
                (preferencesHelper as SettingsRepository).getUserId()
                    .firstOrNull() ?: "", mapId
            )
        )
        // Only the success flag is returned, and the response body is dropped.
        return safeApiCall.callSafely(ioDispatcher) {
            api.trackMapOpened(request)
        }.isSuccess
    }


    override suspend fun sendPushNotificationOpened(notificationId: String): Boolean {
        val body = PushNotificationOpenedBody(
            "PUSH_NOTIFICATION_OPENED",
            DataOpenPushNotification(notificationId)
        )
        return safeApiCall.callSafely(ioDispatcher) {
            api.trackPushNotificationOpened(body)
        }.isSuccess
    }


    override suspend fun sendEventWithDeviceInfo(branchProperties: String): Boolean {
        // Malformed JSON makes decodeFromString throw here, before callSafely runs, so the error
        // reaches the caller unwrapped.
        val branchIoProperties = json.decodeFromString(BranchIoProperties.serializer(), branchProperties)
        val snsParams = branchIoProperties.properties.toMutableMap()

        // The Mixpanel device info is sent along with the decoded parameters
        val mixpanelProps =
            (mixpanelHelper as MixpanelTracker).mixpanel.deviceInfo

        // The cast above throws unless mixpanelHelper is a MixpanelTracker. Device info keys
        // overwrite decoded properties with the same name, so {"os":"x"} merged with {"os":"y"}
        // sends "y".
        snsParams.putAll(mixpanelProps)

        return safeApiCall.callSafely(ioDispatcher) {
            api.trackBranchIoEvent(BranchIoEventRequest("APP_BRANCH_INIT", snsParams))
        }.isSuccess
    }

    override suspend fun sendEventOnly(userName: String): Boolean =
        safeApiCall.callSafely(ioDispatcher) {
            // Only the user name is given to the request, with no data block.
            api.trackEvent(TrackEventRequest(userName))
        }.isSuccess


    override suspend fun sendActivitiesOpened(request: TrackActivitiesOpenRequest): Boolean =
        safeApiCall.callSafely(ioDispatcher) {
            api.trackActivitiesOpened(request)
        }.isSuccess


    override suspend fun sendStepEvent(stepEventRequest: StepEventRequest): Boolean =
        safeApiCall.callSafely(ioDispatcher) {
            // As in sendActivitiesOpened, the caller's request is sent unchanged and only
            // isSuccess is returned.
            api.trackStepEvent(stepEventRequest)
        }.isSuccess
}
