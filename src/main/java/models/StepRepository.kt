package models

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.DeleteStepBody
import com.steps.app.steps.v3.data.model.request.RecommendationsRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.step.StepsWrapper
import kotlinx.coroutines.flow.Flow

/** Places (steps) and their pin cards. Implemented by app.repository.MapPlaceRepository. */
interface StepRepository {
    fun observePlace(id: String): Flow<Place?>

    suspend fun getPlace(id: String): Place?

    suspend fun savePlace(place: Place)

    suspend fun getPinCard(id: String): MapPinCard?

    suspend fun savePinCard(id: String, pinCard: MapPinCard)

    suspend fun restorePinCard(pinCard: MapPinCard)

    /** The place profile of a step, loaded and kept up to date. */
    fun loadProfileStep(placeName: String?, stepId: String, mapId: String?): Flow<Place?>

    /** The place profile of a location (a place card's), fetched and stored, then kept up to date. */
    fun loadProfilePlace(mapId: String?, locationId: String, context: String?, categoryId: String?): Flow<Place?>

    suspend fun getHpawStep(varId: String): ResultWrapper<*>

    /** The followers who recommend a location in a context (UsersRecommendedDialog). */
    suspend fun createStep(id: String, name: String, address: String?): ResultWrapper<*>

    suspend fun searchSteps(filter: HashMap<String, String>): Result<StepsWrapper>

    suspend fun deleteStep(stepId: String, body: DeleteStepBody): ResultWrapper<*>

    suspend fun updatePlaceTags(stepId: String, tags: HashSet<String>): ResultWrapper<*>

    /** The preview status a highlight change sets. */
    suspend fun placeHighlightUpdate(stepId: String): String

    suspend fun previewChange(id: String, status: String): ResultWrapper<SuccessResponse>

    suspend fun fetchRecommendations(
        locationId: String,
        recommendationContext: String,
        categoryId: String?,
        mapId: String?,
        userId: String?,
        request: RecommendationsRequest,
        recContext: String?
    ): ResultWrapper<MapPinCard>

    suspend fun updateSliderData(
        stepId: String,
        isTargetMapRecommended: Boolean,
        isRecommended: Boolean,
        sliderData: RecommendationSliderData,
        isMapContext: Boolean
    )
}
