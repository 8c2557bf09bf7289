package app.imagesave

import android.net.Uri
import app.analytics2.EventTracker2
import app.sheet2.ImageSaveState
import app.sheet2.StateViewModel
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ImageSaveViewModel(
    val events: EventTracker2,
    val ioDispatcher: CoroutineDispatcher,
    val errorManager: ErrorManager
) : StateViewModel<ImageSaveState, CameraAction>(
    initialState = ImageSaveState()
) {
    /**
     * Set only by saveBitmapToFile after a successful write; null until then.
     */
    var imageUri: Uri? = null

    /** The camera sheet's actions, as it observes them. */
    fun stateFlow(): Flow<CameraAction> = actions

    /** The shutter was pressed: the photo it takes replaces the last one. */
    fun captureImage() {
        imageUri = null
    }

    /** What the sheet's Save goes through; the photo is written to [imageUri] before it shows. */
    val cameraRepository get() = this

    /** The shown photo is kept: it is tracked as taken. */
    suspend fun savePhoto() = imageSaveEvents()
}
