/*
 * Crops and transforms an attachment photo using its saved scale settings, writes the result as a
 * JPEG into the app cache, and returns that file's URI. The picture is decoded at full size, and
 * the crop rectangle and offsets are rescaled from the dimensions the settings were recorded
 * against. When decoding fails, no settings exist or the write fails, the caller gets the
 * attachment's own URI back unchanged.
 */
package app.repository

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import logging.AppLog
import app.util.ErrorMapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.gallery.ImageSettings
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AttachmentImageScaler(
    private val repository: AttachmentProcessor,
    private val attachment: AttachmentObject,
) {
    fun scale(): Uri? {
        val compressor = repository.mediaCompressor
        // Null is returned only here, when the attachment has no file URI; every later exit
        // returns some URI.
        val currentAttachmentPath = attachment.fileUri ?: return null
        var realUri = currentAttachmentPath.toString()

        // Try to decode photo into a bitmap
        val realImage: Bitmap? =
            try {
                val source = ImageDecoder.createSource(compressor.contentResolver, Uri.parse(realUri))
                ImageDecoder.decodeBitmap(source)
            } catch (e: Exception) {
                ErrorMapper.reportError(compressor.errorManager, e)
                null
            }
        // The decode error has already been reported, so the untouched source URI is handed back.
        if (realImage == null) return Uri.parse(realUri)

        val settings = attachment.scaleSettings ?: return Uri.parse(realUri)

        // Scale the crop settings to the decoded image size
        val dst1 = realImage.width
        val dst2 = realImage.height
        // The settings were taken at basicWidth by basicHeight, so they are stretched to the real
        // pixels: a 2000 by 1000 decode with basic 1000 by 500 gives ratios of 2, so finalWidth
        // 300 becomes 600 and transX 50 becomes 100.
        val ratioX = dst1.toFloat() / settings.basicWidth
        val ratioY = dst2.toFloat() / settings.basicHeight
        val width = (settings.finalWidth * ratioX).toInt()
        val height = (settings.finalHeight * ratioY).toInt()
        val xTrans = (settings.transX * ratioX).toInt()
        val yTrans = (settings.transY * ratioY).toInt()

        // Transform applying the matrix
        val matrix = ImageSettings.listToMatrix(settings.imageMatrix ?: arrayListOf())
        val resultImage =
            Bitmap.createBitmap(
                realImage, xTrans,
                yTrans, width, height, matrix, true,
            )

        // The name depends only on localId, so scaling the same attachment again overwrites its
        // earlier cache file.
        val fileName = "attachment${attachment.localId}.jpg"
        val dir = File(compressor.context.cacheDir, "attachments")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, fileName)

        try {
            FileOutputStream(file).use { resultImage.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // realUri is switched only after compress completes, so an IOException leaves the
            // source URI as the result.
            realUri = Uri.fromFile(file).toString()
        } catch (e: IOException) {
            AppLog.error(e)
        } finally {
            // Both bitmaps are released whether or not the write succeeded; they are not used
            // after this point.
            resultImage.recycle()
            realImage.recycle()
        }
        return Uri.parse(realUri)
    }
}
