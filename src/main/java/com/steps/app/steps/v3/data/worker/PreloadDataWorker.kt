/*
 * Fills the local store ahead of use with a post and a map whose ids come from a JSON PreloadData
 * argument. Each id is handled only when it is non-null, and a remote fetch happens only when the
 * local lookup returns null, so items already stored cost no network call. Unsuccessful responses,
 * or responses without a body, are silently skipped, and every path that does not throw returns
 * success. The step id only triggers a local read whose result is not used.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.steps.app.steps.v3.domain.model.workerArg.PreloadData
import repository.MapRepository
import repository.PostRepository
import repository.StepRepository
import repositoryimpl.MapRepositoryImpl
import repositoryimpl.PostRepositoryImpl
import repositoryimpl.StepRepositoryImpl

class PreloadDataWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
    private val postRepository: PostRepository,
    private val stepRepository: StepRepository,
    private val mapRepository: MapRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // If the input key is missing, Gson returns null for the null string, and the default
        // PreloadData is used instead of failing.
        val preloadDataObj = Gson().fromJson(
            workerParams.inputData.getString("PRELOAD_DATA"),
            PreloadData::class.java
        ) ?: PreloadData()

        preloadDataObj.postId?.let {
            (postRepository as PostRepositoryImpl).let { post ->
                if (post.localPostRepository.getPost(it) == null) {
                    // This is a synchronous call on the worker's coroutine, so a thrown network
                    // error propagates out of doWork.
                    val response = post
                        .remoteRepository.getSinglePostDetailed(it)
                        .execute()

                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.post?.toRealm()
                            ?.let { post.localPostRepository.savePost(it) }
                    }
                }
            }
        }

        preloadDataObj.mapId?.let {
            (mapRepository as MapRepositoryImpl).let { map ->
                if (map.mapRepositoryBridge.getLocalMapWithId(it) == null) {
                    // The map follows the same rule as the post: fetch only when nothing is stored
                    // under this id, and save only a successful response with a body.
                    val response = map
                        .remoteRepository
                        .getPredefinedMapData(it)
                        .execute()

                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.toMapsRealm()
                            ?.let { map.mapRepositoryBridge.saveMap(it) }
                    }
                }
            }
        }

        preloadDataObj.stepId?.let {
            (stepRepository as StepRepositoryImpl).getStepFromLocal(it)
        }

        return Result.success()
    }
}
