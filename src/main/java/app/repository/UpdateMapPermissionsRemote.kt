/*
 * Sends a map's suggestion and edit permissions to the server, each permission paired with its on
 * or off flag.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.MapPermissionRequest
import com.steps.app.steps.v3.data.model.apiResponse.MapPermissionsRequest

class UpdateMapPermissionsRemote(
    private val repository: MapRepositoryImpl,
    private val mapId: String,
    private val allowSuggestions: Boolean,
    private val allowEdit: Boolean)
{
    /**
     * Both permissions are always sent together in one request, under the keys
     * ALLOW_STEPS_SUGGESTIONS and ALLOW_EDIT.
     */
    suspend operator fun invoke() = repository.api.updateMapPermissions(
        mapId,
        MapPermissionsRequest(listOf(
            MapPermissionRequest("ALLOW_STEPS_SUGGESTIONS", allowSuggestions),
            MapPermissionRequest("ALLOW_EDIT", allowEdit)
        )))
}
