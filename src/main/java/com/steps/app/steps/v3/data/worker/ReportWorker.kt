/*
 * Submits a report in the background. It reads type, object id and text from the work input, wraps
 * them in a ReportBody and sends it through the repository's safe-call wrapper on its IO
 * dispatcher. An error result maps to failure and a success maps to success.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.AppInfoRepository
import app.repository.ReportSubmit
import com.steps.app.steps.v3.data.model.request.ReportBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import models.LocationRepository

internal class ReportWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: LocationRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val objectId = inputData.getString("OBJECT_ID").orEmpty()
        val text = inputData.getString("TEXT").orEmpty()
        val type = inputData.getString("TYPE").orEmpty()

        val body = ReportBody(type, objectId, text)
        // The injected LocationRepository must be an AppInfoRepository instance, otherwise this
        // cast throws.
        val reportRepository = repository as AppInfoRepository
        val result = reportRepository.safeApiCall.callSafely(reportRepository.ioDispatcher) {
            ReportSubmit(reportRepository, body)()
        }
        return when (result) {
            is ResultWrapper.GenericError -> Result.failure()
            is ResultWrapper.Success -> Result.success()
        }
    }
}
