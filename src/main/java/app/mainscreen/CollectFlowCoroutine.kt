package app.mainscreen

import app.repository.deleteRealmFiles
import kotlinx.coroutines.withContext

private suspend fun MainViewModel.CollectFlowCoroutine() {
    val repository = authRepository
    // Realm file deletion runs on the repository's IO dispatcher.
    withContext(repository.ioDispatcher) {
        repository.deleteRealmFiles()
    }
}

/** The job MainActivity starts with the main screen: the files of the former Realm store are removed. */
suspend fun MainViewModel.collectUpdates() = CollectFlowCoroutine()
