/*
 * Writes a captured bitmap, with its optional location, through WriteImageWithExif on the IO
 * dispatcher, then records the file as imageUri and asks the sheet to show it.
 */
package app.imagesave

import android.graphics.Bitmap
import android.location.Location
import androidx.core.net.toUri
import app.errors.mapTo
import com.steps.app.steps.v3.domain.error.AppError
import java.io.File
import kotlinx.coroutines.withContext

internal suspend fun ImageSaveViewModel.saveBitmapToFile(bitmap: Bitmap, cacheImage: File, location: Location?) {
    val newFileName = withContext(ioDispatcher) {
        WriteImageWithExif(cacheImage, bitmap, location)
    }
    // With no file name, the mapped unknown error goes to errorManager and the function returns,
    // leaving imageUri and the sheet untouched.
    if (newFileName == null) {
        errorManager.rethrowUnlessCanceled(errorManager.mapTo(AppError.UnknownError::class))
        return
    }

    val uri = newFileName.toUri()
    imageUri = uri
    sendAction(ImageSaveAction.ShowCapturedImage(uri))
}
