package models

import android.net.Uri
import com.steps.app.steps.v3.data.model.apiResponse.InsightResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.flow.Flow
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.EditMapSettingsModel
import java.util.UUID

/** Maps: details, cache and edits. Implemented by app.repository.MapRepositoryImpl. */
interface MapRepository {
    suspend fun getMapInviteUrl(map: StMap): ResultWrapper<String>

    fun observeMap(mapId: String): Flow<StMap?>

    suspend fun getMap(mapId: String): StMap?

    /** The stored map, loading it when it is not stored yet. */
    suspend fun loadStMap(mapId: String): StMap

    suspend fun deleteMapCache(mapId: String)

    suspend fun getMapInsight(mapId: String): ResultWrapper<InsightResponse>

    suspend fun updateMapImage(mapId: String, imageId: String, uri: Uri?)

    suspend fun updateMapDetails(
        mapId: String,
        name: String? = null,
        description: String? = null,
        welcomeMessage: String?,
        sendAutomatically: Boolean?,
        changeSource: String
    ): ResultWrapper<StMap?>

    /** Queues the settings change for EditMapSettingsWorker; returns the queued work's id. */
    fun updateMap(model: EditMapSettingsModel): UUID

    /** Queues the privacy change for EditMapPrivacyWorker. */
    suspend fun updateMapPrivacy(model: EditMapPrivacyModel)
}
