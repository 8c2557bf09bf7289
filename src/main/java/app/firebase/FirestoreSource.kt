/*
 * Groups the session repository, IO dispatcher, error manager and Json that loaders read, plus the
 * default Firestore instance fetched at construction.
 */
package app.firebase

import com.google.firebase.firestore.FirebaseFirestore
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import models.AppSessionRepository

class FirestoreSource(
    val sessionRepository: AppSessionRepository,
    val ioDispatcher: CoroutineDispatcher,
    val errorManager: ErrorManager,
    val json: Json,
) {
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
}
