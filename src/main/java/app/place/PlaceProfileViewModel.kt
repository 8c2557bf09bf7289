package app.place

import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import app.recommendation.RecommendationRequiredData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import app.recommendation.RecommendationsResult
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import androidx.work.WorkManager
import app.feed.MapItem
import app.feed.PlaceAttachment
import app.adapter.diff.AddTagItem
import app.adapter.diff.PlaceTag
import app.feed.PlaceProfileInfo
import app.feed.Reviews
import app.preferences.PreferencesHelper
import app.analytics2.DefaultAnalyticsTracker
import app.analytics2.MapEventReceiver
import app.analytics2.PlaceProfileInteractionTracker
import app.analytics2.UserEventTracker
import app.resources.StringResourceProvider
import app.analytics2.DispatchingReceiver as EventDispatcher
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.post.Post
import com.steps.app.steps.v3.ui.model.step.Place
import dagger.hilt.android.lifecycle.HiltViewModel
import errorhandling.ErrorManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import map.events.MapName
import models.MapRepository
import models.PostRepository
import models.StepRepository
import models.UserRepository
import recommendation.RecommendationInteractor

/**
 * The place profile screen's state: the place (refreshLiveData), its attachments and the list of
 * its header and reviews (items), loaded through the step and post repositories.
 */
@HiltViewModel
class PlaceProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val stepRepository: StepRepository,
    val userRepository: UserRepository,
    recommendationInteractor: RecommendationInteractor,
    val workManager: WorkManager,
    stringResourceProvider: StringResourceProvider,
    val mapRepository: MapRepository,
    val tileEvents: UserEventTracker,
    cardAnalytics: MapEventReceiver,
    val postRepository: PostRepository,
    val placeProfileEvents: DefaultAnalyticsTracker,
    val reviewTooltipTracker: EventDispatcher,
    val preferencesHelper: PreferencesHelper,
    val errorManager: ErrorManager,
    val defaultDispatcher: CoroutineDispatcher,
    json: Json,
) : ViewModel() {

    var arguments: PlaceParams? = null

    val pageSize = 20

    /** The cursor of the next page of reviews; null when no more pages are left. */
    var pendingQuery: String? = null

    val items = mutableListOf<MapItem>()

    val navigationEvents = MutableLiveData<Any>()
    val refreshLiveData = MutableLiveData<Place>()
    val attachmentsLiveData = MutableLiveData<List<PlaceAttachment>>()
    val itemsLiveData = MutableLiveData<List<MapItem>>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<PlaceError>()

    /** The place's updates as the fragment's result handlers publish them. */
    val placeUpdates: MutableLiveData<Place> get() = refreshLiveData

    /** The screen's progress while a post or recommendation is sent. */
    val isLoading: MutableLiveData<Boolean> get() = progressLiveData

    /** How the post workers' input is encoded. */
    val workerConfig = json

    private var placeJob: Job? = null

    /** The place info slider's last bottom sheet state. */
    var sheetState: Int = 0

    /** The screen's one-off events, handed to the fragment through navigationEvents. */
    inner class Events { fun post(event: PlaceProfileEvent) = navigationEvents.postValue(event) }
    val events = Events()

    /** Logs a tap on the current place's profile; position is a tapped image's 1-based place. */
    fun logTap(tappedItem: String, position: Int?) {
        val place = currentPlace() ?: return
        val item = if (position == null) tappedItem else "$tappedItem $position"
        viewModelScope.launch(defaultDispatcher) {
            PlaceProfileInteractionTracker(place.id, place.title.orEmpty(), MapName(place.mapName, place.mapId), item, placeProfileEvents).track()
        }
    }

    fun currentPlace(): Place? = refreshLiveData.value

    /**
     * The recommendation pill (MixedTaskAdapter.showRecommendations): opens the recommendation
     * screen for the current place, whose result comes back under RECOMMENDATIONS_REQUEST.
     */
    fun onShown() {
        val place = currentPlace() ?: return
        navigationEvents.postValue(OpenRecommendationScreen(RecommendationRequiredData(
            placeName = place.title, stepId = place.id, locationId = place.locationId, mapId = place.mapId,
            recommendedFrom = null, recommendationContext = null,
            recommendationSliderData = place.recommendationSliderData ?: RecommendationSliderData.default(),
            isMultipleCategories = false,
        )))
    }

    /** Logs a step menu entry chosen on [place]. */
    suspend fun logMenuItem(place: Place, item: String) = withContext(defaultDispatcher) {
        PlaceProfileInteractionTracker(place.id, place.title.orEmpty(), MapName(place.mapName, place.mapId), item, placeProfileEvents).track()
    }

    /** The celiac safety block opened: logged, and its criteria marked viewed. */
    suspend fun syncPlace() = app.place.syncPlace(this)

    /** The celiac safety block closed: its criteria are to be viewed again. */
    suspend fun refreshSettings() = app.place.refreshSettings(this)

    /** Opens the place's menu: its link when [fromGoogle] and it has one, else its pictures. */
    fun showMenu(fromGoogle: Boolean) {
        val place = currentPlace() ?: return
        val link = place.menuData?.menuLink
        val images = place.menuData?.menuImagesList?.postsAttachments.orEmpty()
        logTap("Menu", null)
        if (fromGoogle && !link.isNullOrEmpty()) events.post(OpenUrl(link))
        else if (images.isNotEmpty()) events.post(OpenFullSizeImage(0, ArrayList(images)))
    }

    /** The step menu's highlight entry: the step highlighted, or no longer (ChangeHighlightWorker). */
    fun updatePlaceMenuRefresh(place: Place) = toggleHighlight(place)

    /** Stores the place as changed here; the place's flow hands it back to the screen. */
    suspend fun syncPlace(place: Place) = stepRepository.savePlace(place)

    /** The place's header shown again with the place's extras. */
    fun loadExtras(place: Place, isLocal: Boolean?) = updatePostAttachments(place)

    /** Follows the review's post work; the reviews are fetched again once it succeeded. */
    suspend fun observePostRequest(request: WorkRequest, param: CreatePostParam) = awaitWork(request.id, ::refreshPosts)

    /** Follows the comment's post work; the reviews are fetched again once it succeeded. */
    suspend fun observeCommentRequest(request: WorkRequest) = awaitWork(request.id, ::refreshPosts)

    /** Follows the recommendation's work; the place is loaded again once it succeeded. */
    suspend fun observeRecommendationWork(workId: UUID, result: RecommendationsResult) = awaitWork(workId, ::refreshPlace)

    /** Waits until the work ends, stops the progress, then runs [onSuccess] if it succeeded. */
    private suspend fun awaitWork(id: UUID, onSuccess: () -> Unit) {
        val info = workManager.getWorkInfoByIdLiveData(id).asFlow().first { it == null || it.state.isFinished }
        isLoading.value = false
        if (info?.state == WorkInfo.State.SUCCEEDED) onSuccess()
    }

    /** Follows the place's profile: the step when its id is known, else the place by location. */
    fun loadPlace(
        mapId: String?,
        locationId: String,
        stepId: String?,
        reset: Boolean,
        recContext: String?,
        categoryId: String?,
    ) {
        if (reset) {
            items.clear()
            pendingQuery = null
        }
        progressLiveData.value = true
        placeJob?.cancel()
        placeJob = viewModelScope.launch {
            var reloadPosts = reset
            val placeFlow = if (stepId != null) {
                stepRepository.loadProfileStep(null, stepId, mapId)
            } else {
                stepRepository.loadProfilePlace(mapId, locationId, recContext, categoryId)
            }
            placeFlow.collect { place ->
                progressLiveData.value = false
                if (place != null) {
                    val first = currentPlace() == null || reloadPosts
                    reloadPosts = false
                    refreshLiveData.value = place
                    updatePostAttachments(place)
                    if (first) loadPosts(place.id)
                } else errorLiveData.value = PlaceError(true, ErrorReason.PLACE_REMOVED)
            }
        }
    }

    /** Loads the current place again from the start. */
    fun refreshPlace() {
        arguments?.let { loadPlace(it.mapId, it.locationId, it.stepId, true, it.recContext, it.categoryId) }
    }

    fun updatePostAttachments(place: Place) {
        attachmentsLiveData.value = place.postAttachments.orEmpty().map { PlaceAttachment(it, System.currentTimeMillis()) }
        // The place's preview tags, then the editor row where tags exist and may be edited or suggested.
        val tags = place.previewTags.map { PlaceTag(it.id, it.name ?: "") } +
            listOfNotNull(AddTagItem.takeIf { !place.tags.isNullOrEmpty() && place.canEditOrSuggestTags() })
        val header = PlaceProfileInfo(
            place, place.lat, place.lon, null, emptyList(), tags,
            withTags = false, withCategories = false,
            isCeliacAwarenessSliderExpanded = false, shouldShowViewSafetyTooltip = false
        )
        val index = items.indexOfFirst { it is PlaceProfileInfo }
        if (index > -1) items[index] = header else items.add(0, header)
        publishItems()
    }

    /** The first page of the reviews of the step. */
    fun loadPosts(stepId: String) {
        viewModelScope.launch {
            addLoadingItem()
            when (val response = postRepository.fetchPosts(hashMapOf("step_id" to stepId, "limit" to pageSize.toString()))) {
                is ResultWrapper.Success -> {
                    pendingQuery = response.value?.cursor
                    addPosts(response.value?.post.orEmpty(), true)
                }
                is ResultWrapper.GenericError -> navigationEvents.value = ShowError(response.error)
            }
            removeLoadingItems()
        }
    }

    /** Adds the posts as reviews; reset drops the reviews shown before. */
    fun addPosts(posts: List<Post>, reset: Boolean) {
        if (reset) items.removeAll { it is Reviews }
        val userId = userRepository.getCachedUser()?.id
        items.addAll(posts.map { Reviews(it, it.creatorId == userId) })
        publishItems()
    }

    /** Drops the post from the reviews shown. */
    fun removePost(postId: String) {
        items.removeAll { it is Reviews && it.reviews.id == postId }
        publishItems()
    }

    /** Deletes the post on the server, then from the reviews shown. */
    fun deletePost(postId: String) {
        viewModelScope.launch {
            when (val response = postRepository.deletePostById(postId)) {
                is ResultWrapper.Success -> removePost(postId)
                is ResultWrapper.GenericError -> navigationEvents.value = ShowError(response.error)
            }
        }
    }

    /** The reviews of the current place fetched again from the first page. */
    fun refreshPosts() {
        currentPlace()?.let { loadPosts(it.id) }
    }

    fun addLoadingItem() {
        isLoadingLiveData.value = true
    }

    fun removeLoadingItems() {
        isLoadingLiveData.value = false
    }

    fun publishItems() {
        itemsLiveData.postValue(items.toList())
    }
}
