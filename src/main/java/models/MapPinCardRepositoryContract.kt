package models

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import kotlinx.coroutines.flow.Flow

/** Pin cards of places on a map. Implemented by app.repository.MapPinCardRepository. */
interface MapPinCardRepositoryContract {
    /** The card kept up to date from the server; [shouldSave] stores each update. */
    suspend fun observePinCard(pinCard: MapPinCard, shouldSave: Boolean): Flow<*>

    suspend fun getMapPinCard(locationId: String): MapPinCard?

    suspend fun insertPinCard(pinCard: MapPinCard)

    /** The recommendation lists of the given places. */
    suspend fun executeQuery(
        idList: List<String>,
        mapId: String?,
        source: String,
        searchId: String?,
        recContext: String?
    ): ResultWrapper<List<RecommendationSliderData>>
}
