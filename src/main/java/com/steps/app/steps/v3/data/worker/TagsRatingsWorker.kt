/*
 * Uploads a step's ratings, its tags, or both, from a JSON "journey" argument, and returns the
 * outcome as an RxJava Single. With both present, the ratings are posted first, and the tag edit
 * runs only after that call emits; either call failing yields failure. With only one present, just
 * that call runs. With neither, or with no input at all, the job succeeds without any network
 * work.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.Gson
import com.steps.app.steps.v3.domain.model.step.RatingSubcomponents
import com.steps.app.steps.v3.domain.model.workerArg.TagsRatingsWorkerModel
import io.reactivex.rxjava3.core.Single
import repository.StepRepository

class TagsRatingsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val stepRepository: StepRepository,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        val jsonObjectTags = inputData.getString("journey")

        val data = jsonObjectTags?.let {
            Gson().fromJson(jsonObjectTags, TagsRatingsWorkerModel::class.java)
        }

        // Both calls are chained with flatMap, so the tag edit never runs if posting the ratings
        // errors.
        val result: Single<Result> = if (data?.tags != null && data.ratings != null) {
            stepRepository.postRatings(
                data.stepId,
                data.context,
                data.ratings as ArrayList<RatingSubcomponents>
            )
                .flatMap { stepRepository.editStepToRemoteRx(data.stepId, data.tags.toHashSet()) }
                .map { Result.success() }
                .onErrorReturn { Result.failure() }
        } else if (data?.tags != null) {
            stepRepository.editStepToRemoteRx(data.stepId, data.tags.toHashSet())
                .map { Result.success() }
                .onErrorReturn { Result.failure() }
        } else if (data?.ratings != null) {
            stepRepository.postRatings(
                data.stepId,
                data.context,
                data.ratings as ArrayList<RatingSubcomponents>
            )
                .map { Result.success() }
                .onErrorReturn { Result.failure() }
        } else {
            // A missing input string makes data null, so this branch also covers the case where
            // there is no argument at all.
            Single.just(Result.success())
        }
        return result
    }
}
