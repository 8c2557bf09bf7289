/*
 * Watches one user's record, skipping repeated identical values, and either updates the menu's
 * user info or flags a load error.
 */
package app.map.screen

import app.repository.UserRepositoryImpl
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun HomeMenuViewModel.CollectItemFlow(currentUserId: String) {
    (userRepository as UserRepositoryImpl).observeUser(currentUserId).distinctUntilChanged().collect { user ->
        if (user == null) {
            updateState { copy(isLoading = false, errorMessage = "Failed to load profile") }
        } else {
            updateUserInfo(user)
        }
    }
}
