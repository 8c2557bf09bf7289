/*
 * Pin card repository whose public operations each build a call object. These objects receive this
 * repository and use its API, safe-caller, DAOs and dispatcher. observePinCard first runs an
 * update for the card on the IO dispatcher. It then returns a Room flow over pin_card_table that
 * emits the first matching stored card as a model.
 */
package app.repository

import app.auth2.SafeApiCaller
import errorhandling.ErrorManager
import androidx.room.CoroutinesRoom
import app.pincard.dao.AtlyQueries
import app.pincard.dao.PinCardDao
import app.pincard.dao.PinCardQueryCallable
import app.pincard.dao.PlaceDao
import app.util.reportError
import com.steps.app.steps.v3.data.model.room.PinCardRoom
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import models.MapPinCardRepositoryContract
import network.api.StepsApi

class MapPinCardRepository(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val pinCardDao: PinCardDao,
    val placeDao: PlaceDao,
    val ioDispatcher: CoroutineDispatcher,
    val errorManager: ErrorManager
) : MapPinCardRepositoryContract {

    override suspend fun getMapPinCard(locationId: String) = GetPinCardCall(this, locationId).run()

    override suspend fun insertPinCard(pinCard: MapPinCard) = InsertPinCardCoroutine(this, pinCard)()

    suspend fun saveLocationPinCard(locationId: String?, mapId: String?, contextId: String?, contextType: String?, isSave: Boolean) =
        SaveLocationPinCard(this, locationId, mapId, contextId, contextType.orEmpty(), isSave)()

    override suspend fun executeQuery(idList: List<String>, mapId: String?, source: String, searchId: String?, recContext: String?) =
        FetchRecommendations(this, source, idList, mapId, null, searchId, null, recContext)()

    override suspend fun observePinCard(
        pinCard: MapPinCard,
        shouldSave: Boolean
    ): Flow<*> {
        // A card without a location id is emitted once, unchanged, with no update and no database
        // observation.
        val locationId = pinCard.locationId()
        if (locationId == null) {
            return flowOf(pinCard)
        }

        // The update finishes before the flow is built, so the flow's first query already sees the
        // updated data.
        withContext(ioDispatcher) { UpdatePinCardCall(this@MapPinCardRepository, locationId, shouldSave, pinCard).run() }

        // Observe the stored pin card for this location, step and target map
        val query = AtlyQueries.buildPinCardQuery(
            locationId,
            pinCard.stepId(),
            pinCard.cardData.targetMapId
        )
        // When no query can be built, the flow emits a single null.
        val pinCardFlow = if (query == null) {
            flowOf(null)
        } else {
            // Room re-runs the query each time pin_card_table changes. The false argument means
            // the query does not run in a transaction.
            CoroutinesRoom.createFlow(
                pinCardDao.database,
                false,
                arrayOf("pin_card_table"),
                PinCardQueryCallable(pinCardDao, query, 1)
            )
        }

        // The first stored card as a model; a failing query is reported and ends the flow.
        return pinCardFlow.map { (it as List<PinCardRoom>?)?.firstOrNull()?.toModel() }.catch { errorManager.reportError(it) }
    }
}
