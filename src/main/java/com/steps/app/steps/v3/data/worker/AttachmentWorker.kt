/*
 * Loads the attachment whose local id comes in as IMAGES_ID, compresses it, persists it twice and
 * uploads it. It is read through the Realm configuration of the repository's local data source as
 * a detached copy. A missing match or a read error ends the work as failure with a TEXT output, as
 * does an upload result with an error message. If the work was stopped, the attachment is removed,
 * but success is still returned.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.error.exception.SimpleLocalException
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import com.steps.app.steps.v3.domain.model.attachment.UploadingAttachmentRealm
import datasource.AttachmentLocalDataSource
import io.realm.Realm
import java.util.concurrent.CancellationException
import logging.ErrorLogger
import repository.AttachmentRepository
import repository.MediaStorageRepository
import repositoryimpl.AttachmentRepositoryImpl
import repositoryimpl.StepLocationResult

class AttachmentWorker(
    appContext: Context,
    params: WorkerParameters,
    private val attachmentRepository: AttachmentRepository,
    private val mediaStorageRepository: MediaStorageRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val errorMessage = "Something went wrong, please try again later"
        val uuid = inputData.getString("IMAGES_ID") ?: ""
        var realmAttachment: AttachmentObject? = null
        // Both casts require these concrete types; any other implementation throws
        // ClassCastException here, outside any try.
        val dataSource = (attachmentRepository as AttachmentRepositoryImpl).localDataSource as AttachmentLocalDataSource
        val configuration = dataSource.configuration
        // Without a configuration the lookup is skipped, realmAttachment stays null and the work
        // fails below.
        if (configuration != null) {
            try {
                // use closes the instance afterwards. refresh makes the query see the latest
                // committed data first.
                realmAttachment = Realm.getInstance(configuration).use { instance ->
                    instance.refresh()
                    // An empty object stands in when no stored attachment matches
                    val realm = instance.where(dataSource.realmClass).equalTo("localId", uuid).findFirst()
                        ?: UploadingAttachmentRealm()
                    if (realm.isValid && realm.localId.isNotEmpty()) {
                        // copyFromRealm detaches the object, so it can still be converted and used
                        // after the instance is closed.
                        val copy = instance.copyFromRealm(realm)
                        if (copy.isValid) copy.toAttachmentObject() else null
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                // Read errors are only logged; the null attachment then sends the work down the
                // failure path.
                ErrorLogger.log(e)
            }
        }
        if (realmAttachment == null) {
            ErrorLogger.log(SimpleLocalException(errorMessage))
            return Result.failure(Data.Builder().putString("TEXT", "Can't find image").build())
        }

        try {
            val result = compressAndSave(realmAttachment)
            if (result.errorMessage != null) {
                ErrorLogger.log(SimpleLocalException(result.errorMessage ?: errorMessage))
                return Result.failure(Data.Builder().putString("TEXT", result.errorMessage).build())
            }
            if (isStopped) {
                attachmentRepository.removeAttachment(uuid).execute()
            }
            return Result.success()
        } catch (ex: CancellationException) {
            ErrorLogger.log(ex)
            if (isStopped) {
                attachmentRepository.removeAttachment(uuid).execute()
            }
            return Result.success()
        }
    }

    /**
     * Order of steps: the compressed path is saved first, then the SYNCING state is saved, and
     * only then does the upload run. The upload's result is returned unchanged.
     */
    private suspend fun compressAndSave(attachment: AttachmentObject): StepLocationResult {
        attachment.setLocalCompressedUrl(mediaStorageRepository.compressAttachment(attachment))
        attachmentRepository.updateAttachment(attachment)

        attachment.setSyncState(SyncState.SYNCING)
        attachmentRepository.updateAttachment(attachment)
        return attachmentRepository.uploadAttachment(attachment)
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 0
    }
}
