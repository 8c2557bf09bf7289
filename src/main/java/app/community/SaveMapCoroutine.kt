/*
 * Records a privacy change by building TrackPrivacyChanged from the map name, device id, token and
 * receiver, then tracking it on the receiver's default dispatcher.
 */
package app.community

import app.analytics2.TrackPrivacyChanged
import map.events.MapName
import kotlinx.coroutines.withContext

suspend fun saveMapCoroutine(
    viewModel: EditMapPrivacyViewModel,
    map: MapName,
    deviceUid: String,
    token: String
) {

    withContext(viewModel.mapScreenEvents.defaultDispatcher) {
        TrackPrivacyChanged(
            map,
            deviceUid,
            token,
            viewModel.mapScreenEvents
        ).track()
    }
}
