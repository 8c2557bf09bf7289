/*
 * Pins or unpins a post on the server in a background job, writing the new state to the local
 * store first and writing the opposite state back if the request fails. Before touching anything
 * it asks WorkManager for other work tagged "pin_tag" plus the post id, and it exits with success
 * if any of it is enqueued or running. A non-empty error message at the end selects a failure
 * result whose output carries that message, while success returns the requested pin state.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.post.ActionPostBody
import jt.c_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import repository.PostRepository
import repositoryimpl.PostRepositoryImpl

class PinPostWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val postRepository: PostRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // An empty message means success, and any non-empty value set below turns the result into
        // a failure.
        var errorMessage: String? = ""

        val postId = inputData.getString("OBJECT_ID").orEmpty()
        val isPinned = inputData.getBoolean("BOOLEAN", false)

        // The request body carries the pin flag as an integer: 1 to pin and 0 to unpin.
        val pinEnum = if (isPinned) 1 else 0

        // Another pin/unpin job for the same post is still pending or running
        val isTaskRunning = suspendCancellableCoroutine<Boolean> { continuation ->
            val workInfos = WorkManager.getInstance(appContext).getWorkInfosByTag("pin_tag" + postId).get()

            if (workInfos.isNotEmpty()) {
                continuation.resume(
                    workInfos
                        .filter {
                            // This drops the worker's own entry, which would otherwise count as
                            // running if it carries the same tag.
                            it.id != id
                        }
                        .any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
                )
            } else {
                continuation.resume(false)
            }
        }

        if (isTaskRunning) {
            return Result.success()
        }

        // The local change comes before the network call, so both failure branches below must
        // write the opposite value back.
        updatePin(postId, isPinned)

        try {
            val response = (postRepository as PostRepositoryImpl)
                .remoteRepository
                .pinPost(postId, ActionPostBody(pinEnum))
                .execute()

            if (!response.isSuccessful) {
                updatePin(postId, !isPinned)

                // A non-empty error body is preferred, and otherwise the HTTP status code is used,
                // so a bare 404 gives the message "404".
                errorMessage = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?: response.code().toString()
            }
        } catch (exception: Exception) {
            updatePin(postId, !isPinned)
            errorMessage = exception.message.orEmpty()
        }

        return if (errorMessage.isNullOrEmpty()) {
            Result.success(Data.Builder().putBoolean("BOOLEAN", isPinned).build())
        } else {
            c_2.a.d(ErrorResponseException(errorMessage))

            Result.failure(Data.Builder().putString("ERROR_MESSAGE", errorMessage).build())
        }
    }

    private fun updatePin(postId: String, isPinned: Boolean) {
        (postRepository as PostRepositoryImpl)
            .localPostRepository
            .updatePinPost(postId, isPinned)
    }
}
