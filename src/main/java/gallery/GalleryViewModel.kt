package gallery

import android.graphics.Matrix
import androidx.lifecycle.SavedStateHandle
import app.analytics2.DispatchingReceiver2
import app.analytics2.EventTracker2
import com.steps.app.steps.v3.ui.model.gallery.ImageSettings
import androidx.lifecycle.viewModelScope
import app.repository.AttachmentProcessor
import app.repository.RecentMediaFolderLoader
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.domain.model.LocalMediaFolder
import com.steps.app.steps.v3.ui.model.gallery.LocalMedia
import dagger.hilt.android.lifecycle.HiltViewModel
import errorhandling.ErrorManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The gallery's view model under the name its selection helpers give it. */
typealias BubbleConfig = GalleryViewModel

/**
 * The gallery sheet's photos: the device's image folders, the shown folder's images, the selected
 * ones (in selection order, numbered from 1) and the image in the preview.
 */
@HiltViewModel
class GalleryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val mediaRepository: AttachmentProcessor,
    val analytics: DispatchingReceiver2,
    val eventTracker: EventTracker2,
    val errorManager: ErrorManager,
    val workContext: CoroutineDispatcher,
    val uiContext: CoroutineDispatcher,
) : StateViewModel<State, ScreenEvent>(
    State(savedStateHandle.get<GalleryParams>("OBJECT") ?: GalleryParams(), emptyList(), LocalMedia(0), "", false, emptyList())
) {
    val params: GalleryParams = currentState.params
    val selectedMedia = ArrayList<LocalMedia>()
    val dispatcher = workContext

    /** The device's image folders, the first holding every image; null until loaded. */
    var folders: List<LocalMediaFolder>? = null

    /** The images of the shown folder. */
    val allMedia: List<LocalMedia> get() = currentState.images

    fun stateFlow() = state

    fun actionFlow() = actions

    fun sendEvent(event: ScreenEvent) = sendAction(event)

    /** Loads the folders and shows the first, with the images the caller had selected marked again. */
    suspend fun loadImages() {
        val loaded = withContext(Dispatchers.IO) { RecentMediaFolderLoader(mediaRepository).load() }.orEmpty()
        folders = loaded
        val first = loaded.firstOrNull() ?: return
        if (selectedMedia.isEmpty()) {
            params.alreadySelectedImages.forEach { id ->
                first.data.find { it.id == id }?.let {
                    it.isSelected = true
                    it.selectedCounter = selectedMedia.size + 1
                    selectedMedia.add(it)
                }
            }
        }
        showFolder(first)
    }

    /** Shows [folder]'s images, keeping the selection, with its first image in the preview. */
    fun showFolder(folder: LocalMediaFolder) {
        folder.data.forEach { media -> selectedMedia.find { it.id == media.id }?.let { media.isSelected = true; media.selectedCounter = it.selectedCounter } }
        updateState(FolderStateMapper(folder, 0))
        updateState(FolderStateMapper(folder, 1))
        folder.data.firstOrNull()?.let { onMediaClick(it) } ?: publish(currentState.selectedImage)
    }

    /** Shows the folder with [bucketId], as the folder list returns it. */
    fun showFolder(bucketId: Long) {
        folders?.find { it.bucketId == bucketId }?.let(::showFolder)
    }

    /** Puts [media] in the preview. */
    fun onMediaClick(media: LocalMedia) {
        allMedia.forEach { it.isInFocus = it == media }
        publish(media)
    }

    /** Selects or unselects [media]; a selection past the maximum sends ShowLimitError instead. */
    fun onSelectionClick(media: LocalMedia) {
        viewModelScope.launch {
            val focused = if (params.modeGallery == ItemType.AVATAR && !media.isSelected) {
                selectedMedia.toList().forEach { toggleSelectionCoroutine(this@GalleryViewModel, it) }
                toggleSelectionCoroutine(this@GalleryViewModel, media)
            } else {
                toggleSelectionCoroutine(this@GalleryViewModel, media)
            }
            publish(focused)
        }
    }

    /**
     * Keeps the preview's zoom and pan for the previewed image, as the result's crop: the matrix
     * values, the offset of the scaled image in the view and its scaled and original sizes.
     */
    fun updatePreviewMatrix(matrix: Matrix, viewWidth: Int, drawableWidth: Int, viewHeight: Int, drawableHeight: Int) {
        val values = FloatArray(9).also(matrix::getValues)
        currentState.selectedImage.imageSettings = ImageSettings(
            imageMatrix = values.toList(),
            transX = values[Matrix.MTRANS_X].toInt(),
            transY = values[Matrix.MTRANS_Y].toInt(),
            finalWidth = (viewWidth / values[Matrix.MSCALE_X]).toInt(),
            finalHeight = (viewHeight / values[Matrix.MSCALE_Y]).toInt(),
            basicWidth = drawableWidth,
            basicHeight = drawableHeight,
        )
    }

    private fun publish(preview: LocalMedia) = updateState {
        copy(
            images = images.toList(),
            selectedImage = preview,
            doneEnable = selectedMedia.isNotEmpty() || params.alreadySelectedImages.isNotEmpty(),
            finalPath = selectedMedia.mapNotNull { it.path },
        )
    }
}
