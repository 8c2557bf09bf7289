/*
 * Reads and writes map places and pin cards, keeping the local place and pin-card stores in step
 * with the steps API. Most network calls go through the safe API caller, some on the IO
 * dispatcher, and come back as ResultWrapper values. Several operations are handed to callable
 * objects built with this repository. Profile loads emit a fetched or resolved place first and
 * then follow the stored copy through observePlace. The slider update applies the same
 * recommendation rules to both the stored place and the stored pin card, saving each only if it
 * was found.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.ChangePreviewBody
import com.steps.app.steps.v3.data.model.request.DeleteStepBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.ui.model.step.HpawStep
import com.steps.app.steps.v3.ui.model.step.Place
import app.pincard.dao.MapDao
import app.pincard.dao.PinCardDao
import app.pincard.dao.PlaceDao
import app.auth2.SafeApiCaller
import errorhandling.ErrorManager
import app.util.reportError
import com.steps.app.steps.v3.data.model.request.RecommendationsRequest
import com.steps.app.steps.v3.ui.model.step.StepsWrapper
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import network.api.StepsApi
import models.StepRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class MapPlaceRepository(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val placeDao: PlaceDao,
    val pinCardDao: PinCardDao,
    val mapDao: MapDao,
    val ioDispatcher: CoroutineDispatcher,
    private val errorManager: ErrorManager,
) : StepRepository {

    private companion object {
        const val TAG = "MapPlaceRepository"
    }

    /**
     * Toggles a place's highlight: non-place cards come back unchanged as Success, and the API
     * result decides whether the card or the error is returned.
     */
    suspend fun updatePinCard(pinCard: MapPinCard): ResultWrapper<*> {
        if (!pinCard.isPlace()) return ResultWrapper.Success(pinCard)

        // The requested status is the opposite of the current one, so a highlighted card asks for
        // REGULAR and any other card asks for RECOMMENDED.
        val status = if (pinCard.isHighlighted) "REGULAR" else "RECOMMENDED"

        val id = pinCard.id
        // The local highlight update finishes before the preview change is sent, so it is not
        // rolled back if that call fails.
        withContext(ioDispatcher) {
            placeHighlightUpdate(id)
        }
        val previewResponse = previewChange(pinCard.id, status)
        // On success the card is returned as passed in; its isHighlighted field is not flipped
        // here.
        return when (previewResponse) {
            is ResultWrapper.GenericError -> {
                previewResponse
            }

            is ResultWrapper.Success -> {
                ResultWrapper.Success(pinCard)
            }
        }
    }

    /**
     * Builds a PlaceHighlightUpdate bound to this repository and the id, then invokes it at once.
     */
    override suspend fun placeHighlightUpdate(placeId: String) = PlaceHighlightUpdate(this, placeId)()

    override suspend fun updatePlaceTags(placeId: String, selectedTagIds: HashSet<String>) =
        PlaceTagsSync(this, placeId, selectedTagIds)()

    /**
     * Unlike its neighbours, this one is started through run() rather than invoke.
     */
    override suspend fun deleteStep(stepId: String, body: DeleteStepBody) = DeleteStepCall(this, stepId, body).run()

    /**
     * Wraps the status in a ChangePreviewBody and sends it on the IO dispatcher; failures come
     * back as a ResultWrapper rather than being thrown.
     */
    override suspend fun previewChange(id: String, status: String): ResultWrapper<SuccessResponse> {
        val body = ChangePreviewBody(status)
        return safeApiCall
            .callSafely(ioDispatcher) {
                api.changeStepPreview(id, body)
            }
    }


    /**
     * Runs recommendingFollowersFetcher inside callSafely, so its result or error reaches the
     * caller as a ResultWrapper.
     */
    override suspend fun createStep(id: String, name: String, address: String?): ResultWrapper<*> {
        return safeApiCall
            .callSafely(ioDispatcher) {
                recommendingFollowersFetcher(id, name, address)
            }
    }


    // region Places
    override fun observePlace(id: String): Flow<Place?> = placeDao.observePlace(id)
            .map { it?.toModel() }
            .catch { err ->
                errorManager.reportError(Exception(err))
            }

    override fun loadProfileStep(placeName: String?, stepId: String, mapId: String?): Flow<Place?> = flow {
        // The resolved place first, then each later change of the stored place.
        emit(ResolveStepPlace(this@MapPlaceRepository, stepId, "all")())
        // drop(1) skips the first value observePlace emits, so only later changes follow the
        // resolved place.
        emitAll(observePlace(stepId).drop(1))
    }

    override fun loadProfilePlace(mapId: String?, locationId: String, context: String?, categoryId: String?): Flow<Place?> = flow {
        // GET atly/place-profile; the place is stored under its step's id on the map, else the location's.
        val stored = safeApiCall.callSafely(ioDispatcher) { UpdateProfileSuspend(this@MapPlaceRepository, mapId, locationId, null, context, categoryId)() }
            .data?.place?.toRoom()?.also { placeDao.upsertPlace(it, true) }
        // When the call fails or returns no place, the flow follows the location id instead.
        emitAll(observePlace(stored?.id ?: locationId))
    }

    /**
     * runCatching turns API failures into a failed Result, but a CancellationException is rethrown
     * so coroutine cancellation still propagates.
     */
    override suspend fun searchSteps(filter: HashMap<String, String>) = runCatching {
        val response = api.getSteps(filter, null)
        // Each step passes through its stored form before becoming a model; the cursor and total
        // come straight from the response.
        StepsWrapper(response.steps.map { it.toRoom().toModel() }.toMutableList(), cursor = response.cursor, totalResults = response.totalResult)
    }.onFailure { if (it is CancellationException) throw it }

    override suspend fun savePlace(place: Place) = SavePlaceRequest(this, place)()

    /**
     * Writes the card straight back to the pin-card store without calling the API.
     */
    override suspend fun restorePinCard(pinCard: MapPinCard) = pinCardDao.savePinCard(pinCard.toRoom(), true)

    override suspend fun fetchRecommendations(
        locationId: String, recommendationContext: String, categoryId: String?, mapId: String?, userId: String?,
        request: RecommendationsRequest, recContext: String?,
    ) = safeApiCall.safeCall { FetchRecommendations2(this, locationId, recommendationContext, categoryId, mapId, userId, request, recContext)() }

    /**
     * Reads the local store only and returns null when no place has this id.
     */
    override suspend fun getPlace(id: String): Place? {
        val placeRoom = placeDao.findPlaceById(id)
        return placeRoom?.toModel()
    }

    override suspend fun getPinCard(id: String): MapPinCard? {
        val pinCardRoom = pinCardDao.findPinCardById(id)
        return pinCardRoom?.toModel()
    }

    /**
     * Fetches the step from the API and fills gaps in the stored place; on success with no usable
     * data, an empty HpawStep is returned.
     */
    override suspend fun getHpawStep(varId: String): ResultWrapper<*> {
        val result = safeApiCall.safeCall {
            api.getStepHpaw(varId, "all")
        }

        // data is null on a GenericError, so the merge below only runs after a successful
        // response.
        val apiResult = result.data?.toHPAW()

        val localStep = placeDao.findPlaceById(varId)
        // Fill empty website, phone, address and opening hours of the stored place from the API result
        if (apiResult != null && localStep != null) {
            if (localStep.website.isNullOrEmpty()) {
                localStep.website = apiResult.website
            }
            if (localStep.phone.isNullOrEmpty()) {
                localStep.phone = apiResult.phone
            }
            if (localStep.address.isNullOrEmpty()) {
                localStep.address = apiResult.address
            }
            if (localStep.openingHours.isNullOrEmpty()) {
                localStep.openingHours = apiResult.hours
            }
            // Written back only when both the API result and the stored place exist; fields that
            // already hold values are never overwritten.
            placeDao.upsertPlace(localStep, true)

        }

        return when (result) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> ResultWrapper.Success(apiResult ?: HpawStep())
        }
    }

    /**
     * Copies the card's recommendation state and slider data onto the stored place if one exists;
     * the card itself is saved in either case.
     */
    override suspend fun savePinCard(id: String, pinCard: MapPinCard) {
        val place = placeDao.findPlaceById(id)?.toModel()
        if (place != null) {
            place.recommendationState = pinCard.recommendationState?.toRecommendationState()
            place.recommendationSliderData = pinCard.recommendationSliderData
            placeDao.upsertPlace(place.toRoom(), true)
        }
        pinCardDao.savePinCard(pinCard.toRoom(), true)
    }

    override suspend fun updateSliderData(
        id: String,
        isRecommendingInContext: Boolean,
        isRecommendingToMyMap: Boolean,
        recSliderData: RecommendationSliderData,
        isFromUser: Boolean,
    ) {
        val place = placeDao.findPlaceById(id)?.toModel()
        // An empty id falls back to the slider's location id, but only for the pin-card lookup;
        // the place lookup above uses the id as given.
        val resolvedId = if (id.isNotEmpty()) id else recSliderData.locationId

        val pinCard = pinCardDao.findPinCardById(resolvedId)?.toModel()

        val newBlurb = recSliderData.blurb

        // isFromUser wins and sets MAP. With both flags off, UNSPECIFIED is set only for a place
        // still counted as recommended. Any other case sets USER.
        if (place != null) {
            if (isFromUser) {
                place.recContext = "MAP"
            } else if (!isRecommendingToMyMap && !isRecommendingInContext) {
                if (place.isRecommended()) {
                    place.recContext = "UNSPECIFIED"
                }
            } else {
                place.recContext = "USER"
            }

            val wasRecommendingToMyMap = place.recommendationState?.isRecommendingToMyMap ?: false
            val wasRecommendingInContext = place.recommendationState?.isRecommendingInContext ?: false
            var recommendationCount = place.recommendationState?.recommendationCount ?: 0

            // Adjust the count to the change of the recommendation state
            if (!wasRecommendingToMyMap || isRecommendingToMyMap || recommendationCount <= 0) {
                if (place.recommendationState?.isRecommendingInContext != true || isRecommendingInContext) {
                    if (!wasRecommendingToMyMap && isRecommendingToMyMap || !wasRecommendingInContext && isRecommendingInContext) {
                        recommendationCount++
                    }
                } else {
                    recommendationCount--
                }
            } else {
                recommendationCount--
            }

            // The blurb is cleared only when neither flag is on now, my-map was off before, and
            // the count has reached 0 or below.
            val placeBlurb = if (
                !isRecommendingToMyMap
                && !isRecommendingInContext
                && !wasRecommendingToMyMap
                && recommendationCount <= 0
            ) {
                ""
            } else {
                newBlurb
            }
            // With no existing recommendation state, copy is skipped and the state stays null.
            place.recommendationState = place.recommendationState?.copy(
                isRecommendingInContext,
                recommendationCount,
                isRecommendingToMyMap,
                placeBlurb,
            )
            place.recommendationSliderData = recSliderData
            placeDao.upsertPlace(place.toRoom(), true)
        }

        if (pinCard != null) {
            if (isFromUser) {
                pinCard.recContext = "MAP"
            } else if (!isRecommendingToMyMap && !isRecommendingInContext) {
                if (pinCard.isRecommended()) {
                    pinCard.recContext = "UNSPECIFIED"
                }
            } else {
                pinCard.recContext = "USER"
            }

            // Same counting rules as for the place, read from the pin card's own field names.
            val wasRecommended = pinCard.recommendationState?.isRecommended ?: false
            val wasRecommendingInContext = pinCard.recommendationState?.recommendInContext ?: false
            var recommendationCount = pinCard.recommendationState?.recommendationsCount ?: 0

            // Adjust the count to the change of the recommendation state
            if (!wasRecommended || isRecommendingToMyMap || recommendationCount <= 0) {
                if (pinCard.recommendationState?.recommendInContext != true || isRecommendingInContext) {
                    if (!wasRecommended && isRecommendingToMyMap || !wasRecommendingInContext && isRecommendingInContext) {
                        recommendationCount++
                    }
                } else {
                    recommendationCount--
                }
            } else {
                recommendationCount--
            }

            // Unlike the place, the pin card keeps its old blurb rather than clearing it, and an
            // empty new blurb also keeps the old one.
            val pinBlurb = if (
                !isRecommendingToMyMap
                && !isRecommendingInContext
                && !wasRecommended
                && recommendationCount <= 0
            ) {
                pinCard.recommendationState?.blurb
            } else {
                (newBlurb.takeIf { !it.isNullOrEmpty() } ?: pinCard.recommendationState?.blurb)
            }

            // These writes do nothing when the card has no recommendation state, yet the slider
            // data is still set and the card is saved.
            pinCard.recommendationState?.blurb = pinBlurb
            pinCard.recommendationState?.isRecommended = isRecommendingToMyMap
            pinCard.recommendationState?.recommendationsCount = recommendationCount
            pinCard.recommendationState?.recommendInContext = isRecommendingInContext
            pinCard.recommendationSliderData = recSliderData

            pinCardDao.savePinCard(pinCard.toRoom(), true)
        }
    }

}
