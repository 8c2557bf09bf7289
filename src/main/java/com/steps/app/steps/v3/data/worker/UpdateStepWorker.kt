/*
 * Decodes an UpdateStepArg from the JSON in the "OBJECT" input with the injected Gson and passes
 * it unchanged to the step repository, the same call the location worker makes after building this
 * argument from a post.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.steps.app.steps.v3.domain.model.workerArg.UpdateStepArg
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import lk.StepRepository

@HiltWorker
class UpdateStepWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val stepRepository: StepRepository,
    private val gson: Gson
) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        val arg = inputData.getString("OBJECT")
        val commandArg: UpdateStepArg = gson.fromJson(
            arg,
            UpdateStepArg::class.java
        )

        // An empty result means success; any other result is reported as output under "TEXT".
        return stepRepository.updateStep(commandArg).let {
            if (it.isEmpty())
                Result.success()
            else
                Result.failure(workDataOf("TEXT" to it))
        }
    }
}
