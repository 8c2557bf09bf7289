/*
 * Refreshes a step's location from a stored post in the background. It decodes a JSON argument
 * from the "OBJECT" input, loads the post it names, optionally compresses and uploads an
 * attachment, and then sends the post's location fields to the step repository. The upload runs
 * before the step update so that the new image id can go in the same request. An upload error only
 * drops the image id and does not stop the update, so the worker's result reflects the step update
 * alone.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import android.net.Uri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import aj.StepLocationArg
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import com.steps.app.steps.v3.domain.model.workerArg.UpdateStepArg
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ep.GsonProvider
import lk.AttachmentRepository
import lk.MediaStorageRepository
import lk.PostRepository
import lk.StepRepository
import zi.StepLocationResult

@HiltWorker
class UpdateStepLocationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val attachmentRepository: AttachmentRepository,
    private val stepRepository: StepRepository,
    private val mediaStorageRepository: MediaStorageRepository,
    private val postRepository: PostRepository,
) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val arg = inputData.getString("OBJECT")
        val commandArg: StepLocationArg = GsonProvider.gson.fromJson(
            arg,
            StepLocationArg::class.java
        )

        //load post/step first
        val post = postRepository.getPostById(commandArg.postId) ?: return Result.failure()

        var newLocalImageId: String? = null
        commandArg.attachment?.let {
            newLocalImageId = uploadAttachment(it).let {
                if (it.error == null)
                    it.attachment.imageId
                else
                    null
            }
        }

        return stepRepository.updateStep(
            UpdateStepArg(
                localImageId = newLocalImageId,
                placeId = post.locationParameters?.placeId,
                locationId = post.locationId,
                lat = post.locationParameters?.lat?.toString(),
                lon = post.locationParameters?.lon?.toString(),
                stepId = post.stepId,
                text = post.locationParameters?.title,
                address = post.locationParameters?.chosenAddress
            )
        ).let {
            // An empty result from updateStep counts as success; any other result is returned as
            // output under "TEXT".
            if (it.isEmpty())
                Result.success(
                    )
            else
                Result.failure(workDataOf("TEXT" to it))
        }
    }

    suspend fun uploadAttachment(attachment: AttachmentObject): StepLocationResult {
        // The compressed copy is stored first, and its Uri is written into the caller's attachment
        // object before that same object is handed to upload.
        val parsedUrl: Uri = mediaStorageRepository.storeCompressed(attachment)
        attachment.localCompressedUrl = parsedUrl

        return attachmentRepository.upload(attachment)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
