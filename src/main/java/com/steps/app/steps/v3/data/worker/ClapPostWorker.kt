/*
 * Records a user's clap or unclap on a post. It first writes the new flag and an adjusted clap
 * count into local storage for the full post, the simple post and their entries inside the super
 * post. It then waits briefly and sends the server whichever flag storage holds at that moment.
 * Reading the flag back after the pause lets a later write to storage decide what is sent.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.post.ActionPostBody
import kotlinx.coroutines.delay
import logging.ErrorLogger
import repository.PostRepository
import repositoryimpl.PostRepositoryImpl

class ClapPostWorker(
    appContext: Context,
    params: WorkerParameters,
    private val postRepository: PostRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val postId = inputData.getString("OBJECT_ID") ?: ""
        val clap = inputData.getBoolean("BOOLEAN", false)

        //Just put the updated value to the db here
        run {
            val postLocal = (postRepository as PostRepositoryImpl).postLocal
            val simplePostLocal = postLocal.simplePostLocal
            val postRealm = postLocal.getPost(postId)
            var simplePostRealm = simplePostLocal.getSimplePost(postId)

            // Skips the local update when storage already holds the requested state, so a repeated
            // request cannot change the count twice. A full post's flag decides if one exists;
            // otherwise the simple post's flag decides.
            if ((postRealm == null || postRealm.isClappedByUser != clap) && (postRealm != null || simplePostRealm == null || simplePostRealm.isClappedByUser != clap)) {
                val superParentId = simplePostRealm?.superParentId ?: postRealm?.superParentId
                val superPost = superParentId?.let { postLocal.getPost(it) }
                val superPostRealm = superPost?.let { it.toRealm() }

                postRealm?.also { post ->
                    post.isClappedByUser = clap
                    // A clap adds one and an unclap subtracts one, but never below zero: 5 with a
                    // clap gives 6, and 0 with an unclap stays 0.
                    post.clapsCount =
                        if (clap) post.clapsCount + 1 else (if (post.clapsCount == 0) 0 else post.clapsCount - 1)
                    postLocal.savePost(post.toRealm())
                }

                // The freshly loaded simple post replaces the earlier one from here on
                simplePostRealm = simplePostRealm?.let {
                    // This edited copy, not the one loaded above, is what goes into the super
                    // post's list below.
                    val simplePost = simplePostLocal.getSimplePost(postId)
                    simplePost?.also { simPost ->
                        simPost.isClappedByUser = clap
                        simPost.clapsCount =
                            if (clap) simPost.clapsCount + 1 else (if (simPost.clapsCount == 0) 0 else simPost.clapsCount - 1)
                        simplePostLocal.saveSimplePost(simPost)
                    }
                }

                // The super post embeds copies of its children, so the edited ones replace the
                // entries with matching ids. An index of -1, from a null list or no match, leaves
                // that list unchanged.
                superPostRealm?.also { realm ->
                    val simplePostRealmIndex =
                        realm.simpleSecondaries?.indexOfFirst { it.id == simplePostRealm?.id } ?: -1
                    val postRealmIndex =
                        realm.secondariesFull?.indexOfFirst { it.id == postRealm?.id } ?: -1
                    if (simplePostRealmIndex > -1) simplePostRealm?.let {
                        realm.simpleSecondaries?.set(
                            simplePostRealmIndex,
                            it
                        )
                    }
                    // postRealm was changed in place above, so its toRealm() copy carries the new
                    // flag and count.
                    if (postRealmIndex > -1) postRealm?.let {
                        realm.secondariesFull?.set(
                            postRealmIndex,
                            postRealm.toRealm()
                        )
                    }
                    postLocal.savePost(realm)
                }
            }
        }

        delay(300) //Wait briefly to see if the user wants to spam claps

        if (isStopped) return Result.success()

        //get the updated clap
        var liked: Boolean
        run {
            val postLocal = (postRepository as PostRepositoryImpl).postLocal
            val simplePostLocal = (postRepository).simplePostLocal
            val postRealm = postLocal.getPost(postId)
            val simplePostRealm = simplePostLocal.getSimplePost(postId)

            // Preference is the full post, then the simple post, then the input; the chosen value
            // is sent as 1 or 0.
            liked =
                postRealm?.isClappedByUser ?: simplePostRealm?.isClappedByUser ?: clap
        }

        val postService = (postRepository as PostRepositoryImpl).postService

        var errorMessage = ""
        try {
            val result = postService.clapPost(
                postId,
                ActionPostBody(
                    valueLike = (if (liked) 1 else 0)
                )
            ).execute()
            // Returns success if response is successful, failure otherwise.
            if (!result.isSuccessful) {
                // Retrieve the error response text
                val errorBody = result.errorBody()?.string()
                // An empty or absent error body falls back to the status, such as HTTP 500.
                errorMessage = errorBody?.takeIf { it.isNotEmpty() } ?: "HTTP ${result.code()}"
            }
        } catch (e: Exception) {
            errorMessage = e.message?.takeIf { it.isNotEmpty() } ?: e.toString()
        }

        return if (errorMessage.isEmpty()) Result.success() else {
            ErrorLogger.d(ErrorResponseException(errorMessage))
            Result.failure()
        }
    }

}
