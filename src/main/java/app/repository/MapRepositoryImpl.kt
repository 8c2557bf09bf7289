/*
 * Reads and writes maps, using both the Room MapDao cache and StepsApi calls made through
 * SafeApiCaller, which return a ResultWrapper. Observing, loading and changing the image work on
 * cached rows. Invite links, insights, creation and detail edits go to the network. Detail edits
 * save the cached map first and then send the request. Settings and privacy edits are instead
 * serialized to JSON and queued as WorkManager one-time work. Leaving, creating and loading are
 * delegated to helper classes that are given this repository.
 */
package app.repository

import android.net.Uri
import com.steps.app.steps.v3.data.model.request.UpdateMapInfoRequest
import com.steps.app.steps.v3.data.model.request.WelcomeMessageSettingsRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.data.model.apiResponse.NewMapResponse
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.map.WelcomeMessageSettings
import errorhandling.ErrorManager
import models.MapRepository
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.EditMapSettingsModel
import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker
import com.steps.app.steps.v3.data.worker.EditMapSettingsWorker
import java.util.UUID
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.pincard.dao.MapDao
import app.maps.MapsOrderRepository
import app.auth2.SafeApiCaller
import app.preferences.PreferencesHelper
import app.preferences.SharedPreferencesHelper
import retrofit2.Response
import network.api.StepsApi

class MapRepositoryImpl @Inject constructor(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val mapsOrderRepository: MapsOrderRepository,
    private val sharedPreferences: SharedPreferencesHelper,
    val preferencesHelper: PreferencesHelper,
    val ioDispatcher: CoroutineDispatcher,
    val mapDao: MapDao,
    private val errorManager: ErrorManager,
    // Only updateMap and updateMapPrivacy queue work; a repository built without these reads only.
    private val workManager: Provider<WorkManager>? = null,
    private val json: Json = Json
) : MapRepository {
    /**
     * With no stored login no request is made, and Success("") is returned.
     */
    override suspend fun getMapInviteUrl(map: StMap): ResultWrapper<String> {
        val loginData = sharedPreferences.getLoginState() ?: return ResultWrapper.Success("")
        // A null map name and null user fields become empty strings, so every value sent is
        // non-null.
        val cacheKey = hashMapOf<String, String>(
            "target_map_id" to map.id,
            "target_map_name" to (map.name ?: ""),
            "firstname" to loginData.firstName.orEmpty(),
            "lastname" to loginData.lastName.orEmpty(),
            "image_id" to loginData.image.orEmpty(),
            "user_id" to loginData.id
        )
        // The link returned is the URL of the request askAround sent, read from the raw OkHttp
        // request behind the Retrofit Response, not from the response body.
        return when (val result = safeApiCall.safeCall { askAround(cacheKey) }) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> ResultWrapper.Success((result.value as Response<*>).raw().request.url.toString())
        }
    }

    override fun observeMap(mapId: String): Flow<StMap?> {
        // Each row becomes an StMap, and a missing row gives null. An exception is passed to
        // errorManager, and the flow then completes without emitting, instead of failing the
        // collector.
        return mapDao.observeMapById(mapId).map { it?.toModel() }.catch {
            errorManager.toAppError("observeMap", it)
        }
    }

    /**
     * Leaves the map: the cached map stops following before the request and is restored if it
     * fails.
     */
    suspend fun leaveMap(mapId: String) = FollowUnfollowLambda(this, mapId)()

    /** Creates a map by name (POST map2); the new map comes back as the app's model. */
    suspend fun createMap(name: String): ResultWrapper<StMap> = safeApiCall.safeCall {
        (NewMapContinuation(this, name).run() as NewMapResponse).let { it.map?.toRoom()?.toModel() ?: StMap(it.id.orEmpty()) }
    }

    override suspend fun getMap(mapId: String): StMap? = RoomMapLoader(this, mapId)()

    override suspend fun getMapInsight(mapId: String) = safeApiCall.safeCall { api.getInsights(mapId) }

    override suspend fun loadStMap(mapId: String): StMap = StMapLoader(this, mapId)()

    override suspend fun deleteMapCache(mapId: String) {
        // The delete runs on ioDispatcher, whatever thread the caller is on.
        withContext(ioDispatcher) {
            mapDao.deleteMap(mapId)
        }
    }

    override suspend fun updateMapImage(mapId: String, imageId: String, uri: Uri?) {
        // Only the cached row changes. If the map is not cached, nothing is saved and no request
        // is made. A null uri sets localImage to null.
        mapDao.loadMapById(mapId)?.let {
            it.image = imageId
            it.localImage = uri?.toString()
            mapDao.saveMap(it, true)
        }
    }

    override suspend fun updateMapDetails(
        mapId: String,
        name: String?,
        description: String?,
        welcomeMessage: String?,
        sendAutomatically: Boolean?,
        changeSource: String
    ): ResultWrapper<StMap?> {
        // The cached map is edited and saved before the request, and that save stays whether the
        // request succeeds or fails.
        val cachedMap = mapDao.loadMapById(mapId)
        cachedMap?.let {
            // A null or empty name keeps the cached name. A description replaces the cached one
            // whenever it is non-null, even when it is empty.
            if (name.isNullOrEmpty().not())
                it.name = name
            description?.let { description -> it.description = description }
            // Welcome settings are merged field by field. For example, passing only
            // sendAutomatically = true keeps the cached body and sets the flag.
            it.welcomeMessageSettings = WelcomeMessageSettings(
                body = welcomeMessage ?: it.welcomeMessageSettings?.body,
                sendAutomatically = sendAutomatically
                    ?: it.welcomeMessageSettings?.sendAutomatically
            ).toRoom()
            mapDao.saveMap(it, true)
        }

        // Settings are sent only when a message or flag is given, with the screen they came from as
        // context. On success this returns the cached map, or an StMap with only its id.
        return when (val result = safeApiCall.callSafely(ioDispatcher) {
            api.updateMapInfo(
                mapId,
                UpdateMapInfoRequest(
                    name = name,
                    description = description,
                    welcomeMessageSettings = if (welcomeMessage != null || sendAutomatically != null)
                        WelcomeMessageSettingsRequest(
                            sendAutomatically = sendAutomatically,
                            body = welcomeMessage,
                            context = changeSource
                        )
                    else null
                )
            )
        }) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> ResultWrapper.Success(cachedMap?.toModel() ?: StMap(id=mapId))
        }
    }

    /**
     * Returns the WorkManager request id so the caller can follow the queued settings edit.
     */
    override fun updateMap(model: EditMapSettingsModel): UUID =
        enqueue(EditMapSettingsWorker::class.java, json.encodeToString(EditMapSettingsModel.serializer(), model))

    override suspend fun updateMapPrivacy(model: EditMapPrivacyModel) {
        // Queues work the same way as updateMap, but the request id is dropped.
        enqueue(EditMapPrivacyWorker::class.java, json.encodeToString(EditMapPrivacyModel.serializer(), model))
    }

    /** The change goes out once the device is online, under the workers' "data" input. */
    private fun enqueue(worker: Class<out ListenableWorker>, data: String): UUID {
        val request = OneTimeWorkRequest.Builder(worker)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(Data.Builder().putString("data", data).build())
            .build()
        workManager!!.get().enqueue(request)
        // WorkManager assigns this id when the request is built, so it is valid before the work
        // runs.
        return request.id
    }
}
