package app.repository

import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.data.model.apiResponse.MapPermissionRequest
import com.steps.app.steps.v3.data.model.apiResponse.MapPermissionsRequest
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.GatesStatuses
import app.pincard.dao.MapDao
import network.api.StepsApi

class UpdateGateStatusesLambda(
    private val api: StepsApi,
    private val mapDao: MapDao,
    private val safeApiCall: SafeApiCaller,
    private val mapId: String,
    private val gate1Status: Boolean,
    private val gate2Status: Boolean
) {
    suspend fun updateMapGates(): ResultWrapper<Unit> {
        // The local copy is saved before the server call. A map missing from the database leaves
        // only the server updated.
        val mapRoom = mapDao.loadMapById(mapId)
        val previousStatuses = mapRoom?.gatesStatuses
        mapRoom?.let {
            it.gatesStatuses =
                GatesStatuses(gate1Status, gate2Status)
                    .toRoom()
            mapDao.saveMap(it, true)
        }
        val result = safeApiCall.safeCall {
            api.updateMapPermissions(
                mapId,
                MapPermissionsRequest(listOf(
                    MapPermissionRequest(MapPermissionsRequest.ALLOW_EDIT, gate1Status),
                    MapPermissionRequest(MapPermissionsRequest.ALLOW_STEPS_SUGGESTIONS, gate2Status)
                ))
            )
        }
        // On GenericError the local write is kept. It is undone only when the server replies with
        // a non-success body, which then returns an error.
        return when (result) {
            is ResultWrapper.GenericError -> {
                result
            }

            is ResultWrapper.Success -> {
                // Roll back the local statuses when the server rejects the change
                if (!result.value.isSuccess) {
                    // The undo writes back the statuses that were stored before.
                    mapRoom?.let {
                        it.gatesStatuses = previousStatuses
                        mapDao.saveMap(it, true)
                    }
                    return ResultWrapper.GenericError(AppError.ServiceError("Map permissions were not updated"))
                }
                ResultWrapper.Success(Unit)
            }
        }
    }
}
