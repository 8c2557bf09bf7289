package capture

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.imagesave.CameraFragment
import errors.ErrorMapper

/**
 * The camera sheet's capture callback; [isBackLensFacing] tells which lens took the picture. A
 * capture that fails is reported to the sheet's error manager.
 */
class CameraStateListener(private val fragment: CameraFragment, private val isBackLensFacing: Boolean) :
    ImageCapture.OnImageCapturedCallback() {
    override fun onError(exception: ImageCaptureException) {
        ErrorMapper.report(fragment.errorManager, exception)
    }
}
