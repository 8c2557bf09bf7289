/*
 * Sends a map's new name, description and welcome message settings to the server in a single
 * update call.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.UpdateMapInfoRequest
import com.steps.app.steps.v3.data.model.request.WelcomeMessageSettingsRequest

class UpdateMapInfoRemote(
    private val repository: MapRepositoryImpl,
    private val mapId: String,
    private val mapName: String,
    private val mapDescription: String,
    private val welcomeSettings: WelcomeMessageSettingsRequest
)
{
    /**
     * The three values are packed into one UpdateMapInfoRequest that is sent along with the map
     * id.
     */
    suspend operator fun invoke() = repository.api.updateMapInfo(
        mapId, UpdateMapInfoRequest(
            mapName, mapDescription, welcomeSettings
        ))
}
