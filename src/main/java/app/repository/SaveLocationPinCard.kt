/*
 * Sets a location's saved flag on its local records and then sends the matching save request. The
 * stored place, the pin card found by location id and the pin card found by step query each get
 * the new flag and are written back if present. The request then goes through the repository's
 * safe call, so the local changes stay even when the call fails.
 */
package app.repository

import android.os.CancellationSignal
import app.pincard.dao.AtlyQueries
import app.pincard.dao.PinCardQueryCallable
import androidx.room.CoroutinesRoom
import com.steps.app.steps.v3.data.model.request.LocationBody
import com.steps.app.steps.v3.data.model.request.SaveContext
import com.steps.app.steps.v3.data.model.room.PinCardRoom
import com.steps.app.steps.v3.data.model.room.PlaceRoom
import com.steps.app.steps.v3.domain.model.ResultWrapper

class SaveLocationPinCard(
    private val repository: MapPinCardRepository,
    private val locationId: String?,
    private val stepId: String?,
    private val contextId: String?,
    private val userId: String,
    private val saved: Boolean
) {
    suspend operator fun invoke(): ResultWrapper<*> {
        val pinCardDao = repository.pinCardDao
        val placeDao = repository.placeDao
        val safeApiCall = repository.safeApiCall

        // 1. Prepare/Get local data
        val place: PlaceRoom? = placeDao.findPlaces(locationId, null, stepId)
        
        // A null locationId falls back to the stored place's location id, then to an empty string
        // for the lookup by id.
        val finalLocationId = locationId ?: place?.locationId ?: ""
        
        // 2. Fetch the stored pin cards for the location and for the step
        var pinCard: PinCardRoom? = pinCardDao.findPinCardById(finalLocationId)
        val finalStepId = stepId
        // This query uses the caller's locationId, not finalLocationId. If no query can be built,
        // there is no step card.
        val stepPinCard: PinCardRoom? = AtlyQueries.buildPinCardQuery(locationId, null, finalStepId)?.let { query ->
            val signal = CancellationSignal()
            // The query runs at once on the pin card database with a fresh cancellation signal,
            // and its result is taken as a single card.
            CoroutinesRoom.execute(pinCardDao.database, false, signal, PinCardQueryCallable(pinCardDao, query, 0)) as PinCardRoom?
        }

        // 3. Update local state
        if (stepPinCard != null) {
            // Each record found gets the same flag and is saved with true. A record that is
            // missing is skipped.
            stepPinCard.isSaved = saved
            pinCardDao.savePinCard(stepPinCard, true)
        }
        
        if (pinCard != null) {
            pinCard.isSaved = saved
            pinCardDao.savePinCard(pinCard, true)
        }
        
        if (place != null) {
            place.isSaved = saved
            placeDao.upsertPlace(place, true)
        }

        // 4. Make API call
        val saveContext = when {
            // A null or empty contextId sends no SaveContext at all.
            contextId.isNullOrEmpty() -> null
            else -> SaveContext(userId, contextId)
        }
        
        // The request carries the caller's locationId, which may be null, and the stored place's
        // id if there is one.
        val request = LocationBody(
            locationId,
            place?.id,
            saveContext
        )
        
        return safeApiCall.safeCall(
            SaveLocationRequest(saved, repository, request)::invoke
        )
    }
}
