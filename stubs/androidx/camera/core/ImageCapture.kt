// Stand-in for CameraX's still capture (androidx.camera:camera-core, not served here). This host has
// no camera device: a capture reports ImageCaptureException.ERROR_CAMERA_CLOSED to its callback.
package androidx.camera.core

import androidx.camera.core.resolutionselector.ResolutionSelector
import java.util.concurrent.Executor

class ImageCapture private constructor(
    val captureMode: Int,
    var flashMode: Int,
    targetRotation: Int,
    resolutionSelector: ResolutionSelector?,
) : UseCase(targetRotation, resolutionSelector) {

    /**
     * Unlike CameraX, which captures a frame and passes it to onCaptureSuccess, this stub never
     * captures; it always posts onError with ERROR_CAMERA_CLOSED to the executor, and the message
     * says whether a provider had bound the use case.
     */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val reason = if (bound) "No camera device on this host" else "Not bound to a camera"
        executor.execute { callback.onError(ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, reason, null)) }
    }

    abstract class OnImageCapturedCallback {
        open fun onError(exception: ImageCaptureException) {}
    }

    class Builder {
        private var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY
        private var flashMode = FLASH_MODE_OFF
        private var targetRotation = 0
        private var resolutionSelector: ResolutionSelector? = null

        fun setCaptureMode(captureMode: Int) = apply { this.captureMode = captureMode }

        fun setFlashMode(flashMode: Int) = apply { this.flashMode = flashMode }

        fun setResolutionSelector(resolutionSelector: ResolutionSelector) = apply { this.resolutionSelector = resolutionSelector }

        fun setTargetRotation(rotation: Int) = apply { targetRotation = rotation }

        fun build() = ImageCapture(captureMode, flashMode, targetRotation, resolutionSelector)
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause) {
    /** A failure to read or write the image's bytes. */
    constructor(message: String, cause: Throwable?) : this(ERROR_FILE_IO, message, cause)

    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_CAMERA_CLOSED = 3
    }
}
