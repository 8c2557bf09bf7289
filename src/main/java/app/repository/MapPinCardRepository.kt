package app.repository

import app.auth2.SafeApiCaller
import errorhandling.ErrorManager
import app.map.scene.CoroutineErrorHandler
import app.pincard.dao.PinCardDao
import app.pincard.dao.PinCardQueries
import app.pincard.dao.PinCardQueryCallable
import app.pincard.dao.PlaceDao
import app.room.RoomCoroutines
import app.search.categories.CatchingFlow
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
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

    override suspend fun observePinCard(
        pinCard: MapPinCard,
        shouldSave: Boolean
    ): Flow<*> {
        // Without a location id there is nothing to sync or query, so the card is emitted once
        // unchanged.
        val locationId = pinCard.locationId()
        if (locationId == null) {
            return flowOf(pinCard)
        }

        // The sync finishes on ioDispatcher before the flow is built.
        withContext(ioDispatcher, SyncPinCard(this, locationId, shouldSave, pinCard))

        // Observe the stored pin card for this location, step and target map
        val query = PinCardQueries.buildPinCardQuery(
            locationId,
            pinCard.stepId(),
            pinCard.cardData.targetMapId
        )
        // When no query can be built, observers get a single null.
        val pinCardFlow = if (query == null) {
            flowOf(null)
        } else {
            RoomCoroutines.createFlow(
                pinCardDao.database,
                false,
                arrayOf("pin_card_table"),
                PinCardQueryCallable(pinCardDao, query, 1)
            )
        }

        return CatchingFlow(
            PinCardFlowMapper(PinCardFlowMapper(pinCardFlow, 8), 1),
            CoroutineErrorHandler(this, null, 3),
            3
        )
    }
}
