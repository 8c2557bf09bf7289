/*
 * Reports to the NPS API that an NPS prompt was shown, tagging the event with the event_key input.
 * The work fails when the response is not successful.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.request.DataFlags
import com.steps.app.steps.v3.domain.model.request.EventFlagsRequest
import logging.ErrorLogger
import repository.NpsRepository
import repositoryimpl.NpsRepositoryImpl

class NpsTrackEventWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: NpsRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        val eventKey = inputData.getString("event_key") ?: ""
        // The event name is fixed, and user and tag are sent as null; a missing event_key is sent
        // as an empty string.
        val request = EventFlagsRequest(
            eventName = "NPS_SHOWN",
            data = DataFlags(
                user = null,
                eventKey = eventKey,
                tag = null
            )
        )
        // Returns success if response is successful, failure otherwise.
        val result = (repository as NpsRepositoryImpl).npsApiService.trackEvent(request).execute()

        // Only the response status decides the result; an exception thrown by execute() is not
        // caught in this method.
        return if (result.isSuccessful) {
            Result.success()
        } else {
            ErrorLogger.d(ErrorResponseException("Something went wrong in service"))
            Result.failure()
        }
    }

}
