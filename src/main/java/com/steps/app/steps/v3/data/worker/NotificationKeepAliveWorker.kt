/*
 * Sends a keep-alive request, described by a JSON KeepAliveEvents string in the TEXT input, only
 * while a login state is stored. The request runs through the repository's safe-call wrapper on
 * its IO dispatcher, and errors go to the error manager instead of failing the work.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.data.model.analytic.KeepAliveEvents
import kotlinx.serialization.SerializationException
import models.LocationRepository
import app.preferences.SharedPreferencesHelper
import app.repository.AppInfoRepository
import app.repository.KeepAliveSuspend

class NotificationKeepAliveWorker(
    appContext: Context,
    params: WorkerParameters,
    private val helper: SharedPreferencesHelper,
    private val additionalRepository: LocationRepository
): CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val text = inputData.getString("TEXT")
        // Fails before any decoding or network work when the text is null or empty or the user is
        // not logged in.
        if(text.isNullOrEmpty() || !helper.hasLoginState())
            return Result.failure()
        else {
            val repo = additionalRepository as AppInfoRepository
            val data = try {
                repo.json.decodeFromString(KeepAliveEvents.serializer(), text)
            }catch (ex: SerializationException){
                repo.errorManager.toAppError("", ex)
                // A decoding error is reported and replaced by a default KeepAliveEvents, which is
                // sent only if it has both a url and parameters.
                KeepAliveEvents()
            }
            if (data.url != null && data.parameters != null){
                repo.safeApiCall.callSafely(
                    repo.ioDispatcher,
                    {
                        try {
                            KeepAliveSuspend(repo, data)()
                        }catch (ex: Exception){
                            repo.errorManager.toAppError("", ex)
                        }
                    }
                )
            }
        }
        // Returns success whether or not the request was sent or succeeded.
        return Result.success()
    }
}
