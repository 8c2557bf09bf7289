/*
 * Sends the camera-photo-taken analytics event on the tracker's default dispatcher.
 */
package app.imagesave

import app.analytics2.CameraPhotoTakenEvent
import kotlinx.coroutines.withContext

internal suspend fun ImageSaveViewModel.imageSaveEvents() {
    withContext(events.defaultDispatcher) {
        CameraPhotoTakenEvent(events).send()
    }
}
