package app.packets

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import app.camera.ActionLambda
import app.capture.CaptureImage
import app.imaging.ExifData

/** A captured image ready for processing: its EXIF, format, size, crop, rotation, transform and capture result. */
class ImagePacket(
    val image: CaptureImage,
    val exif: ExifData?,
    val format: Int,
    val size: Size,
    val cropRect: Rect,
    val rotationDegrees: Int,
    val transform: Matrix,
    val captureResult: ActionLambda,
)
