package app.mainscreen

import af.g0_2
import app.forgotpassword.ScreenEventHandler
import app.repository.UserRepositoryImpl

suspend fun MainViewModel.FetchByIdCoroutine(userId: String) {
    val repository = (userRepository as UserRepositoryImpl)
    // Suspends for as long as the observed user flow emits; ScreenEventHandler handles each value.
    g0_2.g(repository.observeUser(userId)).collect(ScreenEventHandler(this, 17))
}
