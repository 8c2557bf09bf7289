/*
 * Applies a UserChanges object, decoded from the JSON in "OBJECT", to the current user through the
 * repository and waits for the update to complete. Both failure paths return an "OBJECT_ID" key
 * alongside the "TEXT" message.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.user.UserChanges
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ep.GsonProvider
import jt.AppLogger
import lk.UserRepository
import zi.CurrentUserProvider

@HiltWorker
class UpdateUserWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: UserRepository
) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        val argument: UserChanges? = GsonProvider.gson.fromJson(
            inputData.getString("OBJECT") ?: "",
            UserChanges::class.java
        )

        if (argument == null) {
            AppLogger.instance.error(
                ErrorResponseException(
                    "Something went wrong in service"
                )
            )
            // When parsing gives no object, OBJECT_ID is set to null because there are no changes
            // to identify.
            return Result.failure(workDataOf("OBJECT_ID" to null, "TEXT" to "Can't parse user changes"))
        }

        try {
            (userRepository as CurrentUserProvider).updateUserChanges(argument).blockingAwait()
        } catch (e: Exception) {
            // Any exception from the update ends in failure, with OBJECT_ID built by joining the
            // names; for example, "Ann" and "Lee" give "AnnLee".
            return Result.failure(workDataOf("OBJECT_ID" to argument.firstName + argument.lastName, "TEXT" to "Can't parse user changes"))
        }

        return Result.success()
    }
}
