/*
 * Decodes a FollowUserParams and runs the follow or unfollow request through the repository's
 * safeCall. The user id is reported under OBJECT_ID on both success and failure.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.repository.ConditionalRequest
import app.repository.UserRepositoryImpl
import com.steps.app.steps.v3.data.worker.workerArgs.FollowUserParams
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.serialization.json.Json
import models.UserRepository

/**
 * Follows or unfollows the user named in the FollowUserParams JSON under "OBJECT".
 */
class FollowUserWorker(
    appContext: Context,
    params: WorkerParameters,
    private val userRepository: UserRepository,
    private val json: Json
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing OBJECT fails with no data at all, so the result then has no OBJECT_ID.
        val params = inputData.getString("OBJECT")
            ?.let { json.decodeFromString(FollowUserParams.serializer(), it) }
            ?: return Result.failure()
        // The cast requires the injected repository to be a UserRepositoryImpl. Any other
        // implementation throws ClassCastException here.
        val repository = userRepository as UserRepositoryImpl
        // ConditionalRequest is built from the repository, the user id and the follow flag, then
        // invoked inside safeCall, whose ResultWrapper picks the branch. Echoing the user id in
        // the output lets an observer match each result to its user.
        return when (val result = repository.safeApiCall.safeCall { ConditionalRequest(repository, params.userId, params.follow)() }) {
            is ResultWrapper.GenericError -> Result.failure(
                workDataOf("ERROR_MESSAGE" to result.error.message, "OBJECT_ID" to params.userId)
            )
            is ResultWrapper.Success -> Result.success(workDataOf("OBJECT_ID" to params.userId))
        }
    }
}
