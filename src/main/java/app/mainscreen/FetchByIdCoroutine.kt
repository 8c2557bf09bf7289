/*
 * Streams one user's updates by id into a screen event handler.
 */
package app.mainscreen

import kotlinx.coroutines.flow.distinctUntilChanged
import app.forgotpassword.ScreenEventHandler
import app.repository.UserRepositoryImpl

suspend fun MainViewModel.FetchByIdCoroutine(userId: String) {
    val repository = (userRepository as UserRepositoryImpl)
    // Equal consecutive values are dropped before reaching the handler.
    repository.observeUser(userId).distinctUntilChanged().collect(ScreenEventHandler(this, 17))
}
