/*
 * Builds a PushOpenEvent from the event's parameters, the coordinates as strings and the
 * notification fields, and sends it. Arguments land in differently named fields, for example
 * collapse becomes title and channel becomes body, so call-site order matters. When act equals
 * pricing_screen, d_2.l0 then receives a fixed event name.
 */
package app.deeplink

import app.analytics2.AnalyticsDispatcher
import app.analytics2.PushOpenEvent
import com.steps.app.steps.v3.data.model.analytic.MixpanelNotificationEvents
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.withContext

internal suspend fun DeepLinkViewModel.trackNotificationEvent(
    event: MixpanelNotificationEvents?,
    latLng: LatLng,
    notificationId2: String?,
    messageAction: String?,
    messageType: String?,
    messageId: String?,
    collapse: String?,
    channel: String?,
    nframe: String?,
    resultsQty: String?,
    act: String?
) {
    val view = notificationsEvents
    // A null event still produces a push-open event, with an empty parameter map.
    val parameters = event?.parameters ?: hashMapOf()
    val latitude = latLng.latitude.toString()
    val longitude = latLng.longitude.toString()
    // Throws unless notificationsEvents is an AnalyticsDispatcher.
    val dispatcher = (view as AnalyticsDispatcher)
    // The push-open event is built and sent on the dispatcher's default dispatcher.
    withContext(dispatcher.defaultDispatcher) {
        // stepId, postId and triggerId pass null through, while the other string fields turn null
        // into an empty string.
        PushOpenEvent(
            extraProperties = parameters,
            userLat = latitude,
            userLong = longitude,
            mapId = notificationId2.orEmpty(),
            stepId = messageAction,
            postId = messageType,
            triggerId = messageId,
            title = collapse.orEmpty(),
            body = channel.orEmpty(),
            variantId = nframe.orEmpty(),
            recipientType = resultsQty.orEmpty(),
            notificationTracker = dispatcher
        ).send()
    }
    if (act == "pricing_screen") {
        com.bumptech.glide.d_2.l0(dispatcher.mixpanelClient, "app_notification_gfeStartTrialReminder_tapped")
    }
}
