/*
 * Changes the current user's first and last name in the background. It writes the new name into
 * the locally cached user, sends it to the server in a synchronous call, and, if no error text
 * comes back, syncs the current user. The names come from the "TEXT" and "TEXT_2" inputs, and a
 * failure returns the error text under "TEXT".
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.request.UpdateUserNameRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import jt.AppLogger
import lk.UserRepository
import wi.UserCache
import zi.CurrentUserProvider

@HiltWorker
class UpdateUserNameWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: UserRepository
) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        val first = inputData.getString("TEXT") ?: ""
        val second = inputData.getString("TEXT_2") ?: ""
        val firstNameRequest =
            UpdateUserNameRequest(first, second)

        (userRepository as CurrentUserProvider).let {

            // update the cached user, then send the new name; the result is the error text, if any
            val error: String? = try {

                // The cache update below runs only when getUserById returns a user for this id.
                val userId = (userRepository.cache as UserCache).getCurrentUser()?.id ?: ""

                (userRepository.cache as UserCache).getUserById(userId)?.let { user ->
                    user.displayName = firstNameRequest.firstName + " " + firstNameRequest.lastName
                    user.firstName = firstNameRequest.firstName
                    user.lastName = firstNameRequest.lastName
                    user.nameSupplied = true
                    val cache = userRepository.cache
                    user.toRealm()?.let { (cache as UserCache).saveUser(it) }
                }

                val call = userRepository.api.updateUserName(firstNameRequest)
                call.execute().let { response ->
                    if (!response.isSuccessful) {
                        // A non-successful response with no error body yields null and is
                        // therefore treated like success.
                        response.errorBody()?.string()
                    } else {
                        null
                    }
                }
            } catch (e: ErrorResponseException) {
                e.message
            }

            if (error != null) {
                AppLogger.instance.error(
                    ErrorResponseException(
                        error
                    )
                )
                return Result.failure(workDataOf("TEXT" to error))
            }
        }

        userRepository.currentUser()?.let {
            userRepository.syncUser(it.id)
        }

        return Result.success(workDataOf())
    }
}
