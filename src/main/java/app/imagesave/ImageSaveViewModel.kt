package app.imagesave

import android.net.Uri
import app.analytics2.EventTracker
import app.sheet2.ImageSaveState
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.domain.error.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher

class ImageSaveViewModel(
    val events: EventTracker,
    val ioDispatcher: CoroutineDispatcher,
    val errorManager: ErrorManager
) : StateViewModel<ImageSaveState>(
    initialValue = ImageSaveState()
) {
    /**
     * Set only by saveBitmapToFile after a successful write; null until then.
     */
    var imageUri: Uri? = null
}
