package app.capture

import android.graphics.Matrix
import android.graphics.Rect
import java.nio.ByteBuffer

/** A captured image with the request that asked for it, before it is turned into a packet. */
class CaptureInput(val image: CaptureImage, val request: CaptureRequest)

/** A captured image: its format, planes, size and the metadata it came with. */
interface CaptureImage {
    fun imageFormat(): Int

    fun planes(): Array<CapturePlane>

    fun getWidth(): Int

    fun getHeight(): Int

    fun imageInfo(): Any
}

/** One plane of a captured image. */
interface CapturePlane {
    fun buffer(): ByteBuffer
}

/** What the capture asked for: the crop, the rotation still to apply and the sensor-to-output transform. */
class CaptureRequest(val cropRect: Rect, val rotationDegrees: Int, val transform: Matrix)
