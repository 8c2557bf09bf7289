/*
 * Runs the categories repository's fetch and maps its ResultWrapper onto the work result.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.model.ResultWrapper
import models.CategoriesRepository

/**
 * Refreshes the category tree into the local categories table.
 */
class FetchCategoriesWorker(
    appContext: Context,
    params: WorkerParameters,
    private val categoriesRepository: CategoriesRepository
) : CoroutineWorker(appContext, params) {

    /**
     * The when has no else branch, so GenericError and Success are the only cases it handles. A
     * GenericError's message becomes ERROR_MESSAGE output, and success carries no data.
     */
    override suspend fun doWork(): Result =
        when (val result = categoriesRepository.fetchCategories()) {
            is ResultWrapper.GenericError -> Result.failure(workDataOf("ERROR_MESSAGE" to result.error.message))
            is ResultWrapper.Success -> Result.success()
        }
}
