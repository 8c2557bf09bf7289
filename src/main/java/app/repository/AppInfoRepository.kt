/*
 * Implements LocationRepository by running each API request inside safeApiCall.callSafely on the
 * injected ioDispatcher. Each request is a small callable object built around this repository, so
 * it can reach the shared api. Only fetchIpLocation has a side effect on success: it stores the
 * returned coordinates in preferences. isVersionDeprecated reduces its response to a Boolean.
 * sendToken and askAroundSuspend discard their result.
 */
package app.repository

import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.ui.model.map.MapInvite
import app.pincard.dao.MapDao
import app.storage2.LocationPreferences
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import errorhandling.ErrorManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import models.LocationPermissionDataSource
import models.LocationRepository
import network.api.StepsApi

class AppInfoRepository @Inject constructor(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val locationPermissionRepository: LocationPermissionDataSource,
    val mapDao: MapDao,
    val ioDispatcher: CoroutineDispatcher,
    val errorManager: ErrorManager,
    val json: Json,
) : LocationRepository {

    /**
     * Errors pass through unchanged. On success, lat and lng are stored as JSON under
     * "ip_location", and the original response is returned in a new Success.
     */
    override suspend fun fetchIpLocation(ipAddress: String) =
        when (val result = safeApiCall.callSafely(ioDispatcher) { FetchByKeyLambda(this@AppInfoRepository, ipAddress)() }) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> {
                val response = result.value
                val latLng = LatLng(response.lat, response.lng)
                // The injected data source must be a LocationPreferences, or this cast throws.
                val locationPreferences = locationPermissionRepository as LocationPreferences
                locationPreferences.preferences.edit()
                    .putString("ip_location", locationPreferences.json.encodeToString(LatLng.serializer(), latLng))
                    .apply()
                ResultWrapper.Success(response)
            }
        }

    override suspend fun fetchWithFallback(
        mapKey: String,
        fallbackIp: String,
    ) = run {
        // A non-empty second key takes precedence over the map key.
        var key = mapKey
        // For example, mapKey "m1" with fallbackIp "" sends "m1" with false, while fallbackIp "k2"
        // sends "k2" with true.
        var usesSecondKey = false
        if (fallbackIp.isNotEmpty()) {
            usesSecondKey = true
            key = fallbackIp
        }
        // A null fetch result becomes an empty MapInvite, so Success never carries null.
        safeApiCall.callSafely(ioDispatcher) { MapInviteFetch(this@AppInfoRepository, key, usesSecondKey)() ?: MapInvite() }
    }

    override suspend fun sendToken(token: String) {
        // The wrapped result is dropped, so callers never see whether the send failed.
        safeApiCall.callSafely(ioDispatcher) { firebaseTokenSender(token) }
    }

    override suspend fun askAroundSuspend(cursorId: String) {
        safeApiCall.callSafely(ioDispatcher) { AskAroundSuspend(this@AppInfoRepository, cursorId)() }
    }

    /**
     * A missing versionDeprecated flag counts as not deprecated.
     */
    override suspend fun isVersionDeprecated(token: String, version: Int) =
        when (val result = safeApiCall.callSafely(ioDispatcher) { WelcomeCall(this@AppInfoRepository, token, version)() }) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> ResultWrapper.Success(result.value.versionDeprecated ?: false)
        }
}
