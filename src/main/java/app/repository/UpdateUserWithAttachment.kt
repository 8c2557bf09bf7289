/*
 * Runs updateUser first, then starts updateUserTask and the optional attachment upload
 * concurrently inside one coroutineScope and waits for both. The upload result is returned only
 * when it is an error; otherwise the user update result is returned.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.UpdateUserRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun UserRepositoryImpl.updateUserWithAttachment(
    request: UpdateUserRequest,
    imageAttachmentObject: AttachmentObject?,
): ResultWrapper<*>? {
    // This call completes before either async task starts.
    updateUser(request)

    return coroutineScope {
        var imageResult: ResultWrapper<*>? = null
        val result =
            async {
                updateUserTask(request = request)
            }

        imageAttachmentObject?.let { attachmentObject ->
            val imageResultDeferred =
                async {
                    attachmentUploadTask2(imageAttachmentObject = attachmentObject)
                }

            // Awaiting here still lets the user update keep running, since it was launched first.
            imageResult = imageResultDeferred.await()
        }
        val userResult = result.await()

        // A failed upload with a successful update returns the upload's error, and with no
        // attachment the result is always userResult.
        if (imageResult != null && imageResult!!.isError) {
            imageResult
        } else {
            userResult
        }
    }
}
