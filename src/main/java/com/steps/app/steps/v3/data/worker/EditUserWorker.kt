package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import analytics.MixpanelHelper
import app.events.PriceScreenEvents
import app.preferences.PreferencesHelper
import app.repository.UserRepositoryImpl
import app.repository.updateUserWithAttachment
import app.steps.parcelable.EditUserWorkerParams
import com.steps.app.steps.v3.data.model.request.UpdateUserRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.serialization.json.Json
import models.UserRepository

/**
 * Sends the profile edit in the EditUserWorkerParams JSON under "OBJECT", with its profile image,
 * and writes it to the stored user.
 */
class EditUserWorker(
    appContext: Context,
    params: WorkerParameters,
    private val userRepository: UserRepository,
    private val preferencesHelper: PreferencesHelper,
    private val mixpanelHelper: MixpanelHelper,
    private val priceScreenEvents: PriceScreenEvents,
    private val json: Json
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val params = inputData.getString("OBJECT")
            ?.let { json.decodeFromString(EditUserWorkerParams.serializer(), it) }
            ?: return Result.failure()
        val request = UpdateUserRequest(
            firstName = params.firstName,
            lastName = params.lastName,
            description = params.description,
            sensitivity = params.sensitivity?.name
        )
        val repository = userRepository as UserRepositoryImpl
        // The stored user is updated first; the profile image, if any, is uploaded beside the request.
        return when (val result = repository.updateUserWithAttachment(request, params.imageAttachment)) {
            is ResultWrapper.GenericError -> Result.failure(workDataOf("ERROR_MESSAGE" to result.error.message))
            else -> Result.success()
        }
    }
}
