/*
 * Holds the recommendation screen's state: the request read from saved state, the category items,
 * the picked attachments, the blurb text, and whether the done button is enabled. Init seeds the
 * state from the request and starts either category loading or a recommendations load. Later edits
 * to the blurb text or images rerun updateFilterState, which recomputes the validity flags.
 * Section lists are rebuilt through refreshSections, which reads mapItems, so items must be loaded
 * before sections show anything. loadRecommendations packages the request data and attachments
 * into a background work request.
 */
package app.recommendation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.DispatchingReceiverAlt
import app.preferences.PreferencesHelper
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.data.worker.RecommendationsWorker
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.step.LocationRecommendationData
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import models.CategoriesRepository
import models.MapRepository
import models.UserRepository
import androidx.work.WorkManager

internal class RecommendationViewModel(
        savedStateHandle: SavedStateHandle,
        val userRepository: UserRepository,
        private val workManager: WorkManager,
        val recommendationEvents: DispatchingReceiverAlt,
        val mapRepository: MapRepository,
        val categoriesRepository: CategoriesRepository,
        val preferencesHelper: PreferencesHelper,
        val defaultDispatcher: CoroutineDispatcher,
        val ioDispatcher: CoroutineDispatcher,
        val errorManager: errorhandling.ErrorManager
) : StateViewModel<RecommendState, RecommendAction>(RecommendState(null, emptyList(), "", false, false, 0)) {
    /**
     * This may be null; in that case init skips all loading.
     */
    val args: RecommendationRequiredData? = savedStateHandle["ARGS"]
    /**
     * True when any slider map in the request is already recommended. On its own it makes a
     * multiple-category request valid even with nothing selected.
     */
    private var hasRecommended: Boolean = false
    /**
     * Filled only by LoadCategoriesAction and read by BuildSectionsAction and updateFilterState,
     * so it is shared between those actions and this class.
     */
    val mapItems: ArrayList<RecommendationCategory> = ArrayList()
    val attachments: ArrayList<AttachmentObject> = ArrayList()
    var searchQuery = ""

    init {
        args?.let {
            val sliderData = it.recommendationSliderData
            val items = sliderData.maps.items
            hasRecommended = items.any { map -> map.isRecommended }

            sendAction(SetMultipleCategories(it.isMultipleCategories))
            updateState {
                copy(
                        maps = items,
                        currentMapId = it.mapId,
                        totalSteps = 0
                )
            }

            if (it.isMultipleCategories) {
                // Category loading runs on the default dispatcher and returns early if mapItems is
                // already filled.
                viewModelScope.launch(defaultDispatcher) { LoadCategoriesAction(this@RecommendationViewModel, it)() }
            } else {
                viewModelScope.launch { loadRecommendations(it) }
            }

            val isUserRecommended = sliderData.myMapState.isRecommended
            val areOtherMapsRecommended = items.any { map -> map.isRecommended }
            val existingBlurb = sliderData.blurb ?: ""
            // A stored blurb is only restored when the user's map or another map is already
            // recommended.
            if (isUserRecommended || areOtherMapsRecommended) {
                if (existingBlurb.isNotEmpty()) sendAction(ExistingBlurb(existingBlurb))
            }

            // Gives the button flags an initial value. For multiple categories, mapItems may still
            // be filling in the background here, so hasRecommended decides the result.
            updateFilterState()
            viewModelScope.launch { sendMapStatusLite() }
        }
    }

    fun emitAttachmentIds() {
        val attachments = this.attachments.map { attachment -> attachment.localAttachmentId }
        sendAction(app.recommendation.OpenGallery(attachments))
    }

    /** The blurb field's text: it is the query that the done button's state rests on. */
    fun blurbTextChanged(text: String?) {
        searchQuery = text.orEmpty()
        updateFilterState()
    }

    /** The gallery's picked images replace the attachments; the state counts them. */
    fun onImagesSelected(images: List<AttachmentObject>) {
        attachments.clear()
        attachments.addAll(images)
        updateState { copy(imageCount = attachments.size) }
        updateFilterState()
    }

    fun stateFlow(): StateFlow<RecommendState> = state

    fun actionFlow(): SharedFlow<RecommendAction> = actions

    fun refreshSections(expanded: Boolean) {
        viewModelScope.launch { PublishSectionsAction(this@RecommendationViewModel, expanded)() }
    }

    fun updateFilterState() {
        // Only an explicit true counts, so a null request is treated as the single-map flow.
        val ism = args?.isMultipleCategories == true

        val validRecommendation =
                if (ism) {
                    hasRecommended || mapItems.any { it.isSelected }
                } else {
                    true // No validation needed for single map flow
                }

        // Attachments need some blurb text. With two images and an empty query the button stays
        // off; with no images this check always passes.
        val validAttachment = attachments.isEmpty() || searchQuery.length > 0

        val isButtonEnabled =
                if (ism) {
                    validRecommendation && validAttachment
                } else {
                    validAttachment
                }

        updateState { copy(isRecommendationValid = validRecommendation, isButtonEnable = isButtonEnabled) }
    }

    companion object {
        suspend fun loadRecommendations(viewModel: RecommendationViewModel, data: LocationRecommendationData): UUID {
            // The status send runs as its own coroutine and is not awaited before the work is
            // queued.
            viewModel.viewModelScope.launch { viewModel.sendRecommendedStatus() }
            val args = viewModel.args
            val mapId = args?.mapId ?: ""
            val stepId = args?.stepId ?: ""

            val recommendationState = data.recommendationState
            // With no request, the ids fall back to empty strings and the context to a fixed
            // default.
            val context = args?.recommendationContext ?: "default_categories"
            val categoryId = args?.category?.id
            val allCategories = data.allCategories
            val attachments = viewModel.attachments
            val param = RecommendWorkerParam(mapId, stepId, recommendationState, context, categoryId = categoryId, allCategories = allCategories, attachments = attachments)
            val workRequest =
                    RecommendationsWorker.enqueue(viewModel.workManager, param, viewModel.preferencesHelper)
            // The returned id identifies the queued work request.
            return workRequest.id
        }
    }
}
