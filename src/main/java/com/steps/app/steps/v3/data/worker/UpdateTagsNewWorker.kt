/*
 * Runs one tag or tag-category change in the background. It decodes an UpdateTagsParams from the
 * JSON string under the "OBJECT" input key, makes exactly one TagRepository call chosen by its
 * action, and maps the returned ResultWrapper to a WorkManager result. An absent or JSON-null
 * payload fails before any repository call, with a service-error message under "ERROR_MESSAGE".
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import errorhandling.ErrorManager
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import models.TagRepository

/**
 * The repository, error manager and Json arrive through the constructor, so a custom WorkerFactory
 * must build this worker; the default factory passes only the context and parameters.
 */
class UpdateTagsNewWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: TagRepository,
    private val errorManager: ErrorManager,
    private val json: Json,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val paramsJson = inputData.getString("OBJECT")
        val workerParams = paramsJson?.let {
            // The nullable serializer turns a literal JSON null into null instead of throwing, so
            // it takes the same failure path as a missing key.
            json.decodeFromString(UpdateTagsParams.serializer().nullable, it)
        }

        // This cast throws ClassCastException unless the injected ErrorManager is an
        // ErrorManagerImpl.
        workerParams ?: return Result.failure(
            Data.Builder()
                .putString(
                    "ERROR_MESSAGE",
                    (errorManager as ErrorManagerImpl).createError(AppError.ServiceError::class, null).message
                )
                .build()
        )

        // As a returned expression this when must cover every TagAction, so a new action needs a
        // branch here. Most branches replace missing lists with empty lists and missing strings
        // with "".
        return when (workerParams.action) {
            UpdateTagsParams.TagAction.CREATE_TAGS -> {
                repository.createNewTag(
                    workerParams.mapId,
                    workerParams.newTagNames ?: emptyList(),
                    workerParams.categoryId,
                    workerParams.priority,
                    workerParams.categoryPriority,
                    workerParams.category ?: ""
                )
            }
            UpdateTagsParams.TagAction.EDIT_TAG -> {
                repository.createUpdateTag(
                    workerParams.mapId,
                    workerParams.name ?: "",
                    workerParams.category ?: "",
                    workerParams.tagId ?: ""
                )
            }
            UpdateTagsParams.TagAction.DELETE_TAGS -> {
                repository.deleteAllSelectedTags(
                    workerParams.mapId,
                    workerParams.tagsToDeleteIds ?: emptyList(),
                    workerParams.categoryId
                )
            }
            UpdateTagsParams.TagAction.CREATE_TAG_CATEGORY -> {
                repository.createCategoryWithTags(
                    workerParams.category ?: "",
                    workerParams.mapId,
                    workerParams.tags ?: emptyList()
                )
            }
            UpdateTagsParams.TagAction.EDIT_TAG_CATEGORY -> {
                // Only the category name is defaulted here; the other optional fields go on
                // unchanged, nulls included.
                repository.fetchAllResults(
                    workerParams.mapId,
                    workerParams.categoryId,
                    workerParams.category ?: "",
                    workerParams.newCategoryName,
                    workerParams.tagsToDeleteIds,
                    workerParams.tagsToEdit,
                    workerParams.newTagNames
                )
            }
            UpdateTagsParams.TagAction.DELETE_TAG_CATEGORY -> {
                repository.syncOfflineMapDetails(
                    workerParams.mapId,
                    workerParams.categoryId ?: ""
                )
            }
        }.let {
            // Only GenericError and Success are handled, so this compiles only while they are the
            // only ResultWrapper cases.
            when (it) {
                is ResultWrapper.GenericError -> {
                    Result.failure(
                        Data.Builder()
                            .putString("ERROR_MESSAGE", it.error.message)
                            .build()
                    )
                }
                is ResultWrapper.Success -> {
                    Result.success()
                }
            }
        }
    }
}
