package app.imagesave

import android.net.Uri
import app.analytics2.EventTracker2
import app.sheet2.ImageSaveState
import app.sheet2.StateViewModel
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher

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
}
