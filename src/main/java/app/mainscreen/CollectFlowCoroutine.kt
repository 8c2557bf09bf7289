package app.mainscreen

import kotlinx.coroutines.withContext

private suspend fun MainViewModel.CollectFlowCoroutine() {
    val repository = authRepository
    // Realm file deletion runs on the repository's IO dispatcher.
    withContext(repository.ioDispatcher) {
        repository.deleteRealmFiles()
    }
}
