/*
 * Runs syncUser and loadUserFromDb at once, then merges the flags of both users into the synced
 * user and saves it. It returns success whenever it finishes without throwing.
 */
package app.steps.parcelable

import app.repository.UserRepositoryImpl
import app.repository.UserRoomSaveLambda
import com.steps.app.steps.v3.data.worker.PostStartWorker
import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.postStartUserSyncCoroutine(worker: PostStartWorker): ListenableWorker.Result {
    // Both async calls start before either await, so the two loads overlap.
    val userSync =
        async {
            worker.postStartCoroutine()
        }
    val userApiSync =
        async {
            worker.postStartSyncCoroutine()
        }

    val userSyncReturn = userSync.await()
    val userApiSyncReturn = userApiSync.await()
    // A null synced user ends the work as success without saving anything.
    if (userSyncReturn == null) return ListenableWorker.Result.success()
    // The flag becomes null when the database lookup returned no user.
    userSyncReturn.hasVerifiedNumber = userApiSyncReturn?.hasVerifiedNumber
    // Follows contacts when the stored flag is set or the API user already follows them
    userSyncReturn.doesFollowFriendsFromContacts =
        worker.preferencesHelper.followFriendsFromContact() ||
            userApiSyncReturn?.doesFollowFriendsFromContacts == true

    (worker.userRepository as UserRepositoryImpl).let { userRepository ->
        withContext(userRepository.ioDispatcher) {
            // Saves the merged user by invoking UserRoomSaveLambda with the IO-dispatcher scope.
            UserRoomSaveLambda(userRepository, userSyncReturn)(this)
        }
    }
    return ListenableWorker.Result.success()
}
