/*
 * Builds an AttachmentImageScaler from this processor and the given attachment, and returns the
 * Uri that its scale() call yields. prepareAttachment runs that call on the injected IO
 * dispatcher.
 */
package app.repository

import android.content.ContentResolver
import android.net.Uri
import app.media.LocalMediaQuery
import app.media.LocalMediaSource
import app.storage.StorageDataSource
import app.transform.VersionUtils
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AttachmentProcessor(
    val localMediaPageLoader: LocalMediaQuery,
    val mediaCompressor: LocalMediaSource,
    contentResolver: ContentResolver,
    versionUtils: VersionUtils,
    private val ioDispatcher: CoroutineDispatcher,
    private val fileManager: StorageDataSource,
    errorManager: ErrorManager
) {
    suspend fun prepareAttachment(
        attachment: AttachmentObject,
    ): Uri? = withContext(ioDispatcher) {
        // The scaler receives the processor itself, so it can reach localMediaPageLoader and
        // mediaCompressor. A null result is passed straight back to the caller.
        AttachmentImageScaler(this@AttachmentProcessor, attachment).scale()
    }
}
