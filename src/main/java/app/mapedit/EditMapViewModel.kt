/*
 * Backs the map edit screen: it streams the map named by the OBJECT_ID saved-state entry into
 * MapEditState and turns edits into background work. Name, description and welcome edits go
 * through the repository, which hands back a WorkManager request id. An image edit is compressed
 * locally and shown as a preview, then uploaded by EditMapImageWorker once the network is up. Both
 * paths watch their request and end in the same companion helpers, which show a success popup or
 * send an ErrorUpdateMap action.
 */
package app.mapedit

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics2.DispatchingReceiver2
import app.repository.AttachmentProcessor
import app.sheet2.StateViewModel
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.EditMapSettingsModel
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.EditMapImageWorker
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import com.steps.app.steps.v3.ui.model.map.StMap
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import androidx.work.getWorkInfoByIdFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import map.events.MapName
import models.MapRepository
import app.resources.StringResourceProvider

@HiltViewModel
class EditMapViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mapRepository: MapRepository,
    private val mediaStorageRepository: AttachmentProcessor,
    private val mapScreenEvents: DispatchingReceiver2,
    private val json: Json,
    private val workManager: WorkManager,
    private val resourceProvider: StringResourceProvider
) : StateViewModel<MapEditState, ErrorUpdateMap>(MapEditState("", "", null, null, PopupState("", false), false)) {

    /**
     * Latest map from the observer, null until the first emission or when no OBJECT_ID was given;
     * renameMap and the image upload read it.
     */
    private var currentMap: StMap? = null
    private var loadJob: Job? = null

    init {
        savedStateHandle.get<String>("OBJECT_ID").let { id ->
            if (id != null) {
                // Load map data using the map ID
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    mapRepository.observeMap(id).collect { map ->
                        currentMap = map
                        // A null map clears both fields to empty strings rather than keeping the
                        // old text.
                        updateState {
                            copy(
                                mapName = map?.name ?: "",
                                mapDescription = map?.description ?: ""
                            )
                        }
                    }
                }
            }
        }
    }

    fun updateMap(model: EditMapSettingsModel, @StringRes popupResId: Int) {
        viewModelScope.launch {
            // Every WorkInfo update is passed on, but handleWorkInfo acts only on SUCCEEDED and
            // FAILED, so queued or running states change nothing.
            workManager.getWorkInfoByIdFlow(mapRepository.updateMap(model))
                .filterNotNull()
                .collectLatest { workInfo -> handleWorkInfo(this@EditMapViewModel, workInfo, popupResId) }
        }
    }

    fun updatePrivacy(model: EditMapPrivacyModel) {
        viewModelScope.launch {
            mapRepository.updateMapPrivacy(model)
        }
    }

    fun updateProfilePhotoResult(mediaList: List<ScaledLocalMedia>?) {
        // Only the first picked item is used; a null or empty list returns before any state
        // change.
        val media = mediaList?.firstOrNull() ?: return
        val newImageObject = AttachmentObject(
            id = null,
            localId = UUID.randomUUID().toString(),
            type = "IMAGE",
            fileUri = Uri.parse(media.contentPath),
            scaleSettings = media.imageSettings
        )
        updateState { copy(showImageLoading = true) }
        // Launched apart from the upload so the event does not wait for compression.
        viewModelScope.launch {
            mapScreenEvents.onMapImageUpdating()
        }
        viewModelScope.launch {
            val compressedUri = mediaStorageRepository.prepareAttachment(newImageObject)
            newImageObject.localCompressedUrl = compressedUri
            updateState { copy(localMapImage = compressedUri) }
            // Falls back to an empty id when the map has not loaded yet.
            val mapId = currentMap?.id ?: ""

            // The upload itself runs in a worker once the device is online
            val inputData = Data.Builder()
                .putString("ATTACHMENT", json.encodeToString(AttachmentObject.serializer(), newImageObject))
                .putString("MAP_ID", mapId)
                .build()
            val request = OneTimeWorkRequest.Builder(EditMapImageWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(inputData)
                .build()
            workManager.enqueue(request)
            // Filtering on isFinished lets SUCCEEDED, FAILED and CANCELLED through; CANCELLED then
            // falls to the empty branch of handleWorkInfo.
            workManager.getWorkInfoByIdFlow(request.id)
                .filterNotNull()
                .filter { it.state.isFinished }
                .collectLatest { workInfo ->
                    handleWorkInfo(this@EditMapViewModel, workInfo, R.string.map_image_change_success)
                }
        }
    }

    fun renameMap(name: String) {
        // Without a loaded map nothing is sent; otherwise the event carries the current name and
        // id along with the new name.
        val map = currentMap ?: return
        viewModelScope.launch {
            mapScreenEvents.onMapRenamed(MapName(map.name, mapId = map.id), name)
        }
    }

    companion object {
        /**
         * Resolves the resource to text and stores it as the new popupState, replacing any popup
         * still held in state.
         */
        private fun handleWorkInfoSuccess(viewModel: EditMapViewModel, @StringRes popupResId: Int) {
            val message = viewModel.resourceProvider.getString(popupResId)
            viewModel.updateState {
                copy(
                    popupState = PopupState(
                        message
                    )
                )
            }
        }

        private fun handleWorkInfoFailure(viewModel: EditMapViewModel, workInfo: WorkInfo) {
            // A failure without ERROR_MESSAGE in its output sends no action, so the screen shows
            // nothing for it.
            workInfo.outputData.getString("ERROR_MESSAGE")?.let { errorMessage ->
                viewModel.sendAction(ErrorUpdateMap(errorMessage))
            }
        }

        /**
         * Shared by updateMap and the image upload, each passing its own success message resource.
         */
        private fun handleWorkInfo(viewModel: EditMapViewModel, workInfo: WorkInfo, popupResId: Int) {
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> handleWorkInfoSuccess(viewModel, popupResId)
                WorkInfo.State.FAILED -> handleWorkInfoFailure(viewModel, workInfo)
                else -> {}
            }
        }
    }
}
