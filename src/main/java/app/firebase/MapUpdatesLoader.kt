package app.firebase

import app.repository.SessionManager2
import app.util.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.tasks.await

class MapUpdatesLoader internal constructor(
    private val source: FirestoreSource,
    private val placeId: String,
    private val totalDays: Int,
) {

    /**
     * Returns a random entry of the countries list with a count, or null when the list is empty,
     * the day count is zero or the dialog was already shown.
     */
    suspend fun load(): String? {
        var countriesList = emptyList<String>()
        try {
            val snapshot: DocumentSnapshot = source.firestore.collection("map_new_places_updates")
                .document(placeId).get()
                .await()
            val raw = snapshot.a()
            // Any other type leaves the list empty, and entries that are not Strings are dropped.
            if (raw is ArrayList<*>) {
                countriesList = raw.filterIsInstance<String>()
            }
        } catch (e: FirebaseFirestoreException) {
            source.errorManager.toAppError("", e)
        }
        if (countriesList.isEmpty()) return null

        // This cast fails unless the repository is a SessionManager2.
        val sessionManager = source.sessionRepository as SessionManager2
        val daysFromStop = sessionManager.getDaysSinceStopped()
        if (daysFromStop == 0L) return null
        if (sessionManager.isGfDialogShown2()) return null

        val country = countriesList.random()
        val totalSteps = totalDays.toLong()
        val normalizedSteps = totalSteps / 5L
        // Integer division runs before the multiply. For example, totalDays 730 and daysFromStop
        // 10 give 2 * 10 = 20, so the draw is from [1, 20) and is then clamped to [3, 146]. Below
        // 365 days the bound is raised to 2, and below 15 the clamp's top to 3.
        val progressFactor = totalSteps / 365L * daysFromStop
        val days = Random.nextLong(1L, maxOf(progressFactor, 2L))
            .coerceIn(3L, maxOf(normalizedSteps, 3L))
        return String.format(Locale.getDefault(), "%s %s", AppUtils.formatCompactCount(days), country)
    }
}
