/*
 * Runs one repository activity call for the two object ids in the input data and turns the outcome
 * into a WorkManager result. The action string is parsed into an ActivityHandleState and only
 * echoed back under the same key on success, so a worker chained after this one can read it.
 * Failures carry an ERROR_MESSAGE entry instead.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import errorhandling.ErrorManager
import models.ActivityRepositoryContract
import app.steps.parcelable.ActivityHandleState
import app.repository.HandleActivityRepository

/**
 * Worker to handle activity changes in background
 * with input data
 * and optional state data to pass to next worker
 */
class HandleActivityWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: ActivityRepositoryContract,
    private val errorManager: ErrorManager
): CoroutineWorker(appContext,
    params
) {
    override suspend fun doWork(): ListenableWorker.Result =
        try {
            val objectId = inputData.getString("OBJECT_ID") ?: ""
            val objectId2 = inputData.getString("OBJECT_ID_2") ?: ""
            val action = inputData.getString("action") ?: ""
            // valueOf throws for an empty or unknown name, so a missing action goes to the catch
            // branch and fails before the repository is called.
            val activityState = ActivityHandleState.valueOf(action)
            val result = (repository as HandleActivityRepository).handleActivity(objectId, objectId2)
            if(result.isSuccess)
                ListenableWorker.Result.success(
                    workDataOf("action" to activityState.name)
                )
            else
                ListenableWorker.Result.failure(
                    workDataOf("ERROR_MESSAGE" to result.errorMessage)
                )
        }catch (e: Exception){
            ListenableWorker.Result.failure(
                workDataOf(
                    "ERROR_MESSAGE"
                            to errorManager.toAppError("", e).message
                )
            )
        }

}
