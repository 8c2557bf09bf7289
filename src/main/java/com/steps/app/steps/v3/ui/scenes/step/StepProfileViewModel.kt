/*
 * Drives a step profile screen by keeping an ordered list of rows in `items`: a header or step row
 * at index 0, post rows, an optional creator preview and a footer. After each change it
 * republishes a copy of that list to itemsLiveData. Step data arrives two ways, through Rx
 * subscriptions to the step repository and through coroutine loads of the local step, and
 * onStepLoaded merges each result by rebuilding the top row, trimming the footer and appending
 * posts. User actions such as opening a post, a map or recommendations become one-off events on
 * eventLiveData, often only after the step's map has been fetched. Each Rx subscription made here
 * is handed to addDisposable.
 */
package com.steps.app.steps.v3.ui.scenes.step

import android.app.Application
import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope

import profileitems.FooterItem
import profileitems.HeaderItem
import profileitems.ListItem
import profileitems.CreatorPreviewItem
import profileitems.PostItem
import profileitems.StepItem

import com.steps.app.steps.v3.data.managers.ViewEventCollector
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.PostItemWrapper
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.domain.model.step.Step
import com.steps.app.steps.v3.domain.model.step.StepProfileWrapper
import com.steps.app.steps.v3.domain.model.user.User

import viewevents.TimeSpan
import viewevents.ViewEvent

import analytics.AnalyticsEvents
import analytics.MixpanelTileEvents
import analytics.PostEvents
import analytics.PreviousScreen
import analytics.ShowEvents
import analytics.StepProfileEvents

import analyticsimpl.StepProfileEventsImpl

import schedulers.RxSchedulers

import livedata.EventLiveData

import work.WorkManagerScheduler

import recommendations.RecommendationState

import kotlin.jvm.functions.Function1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import repositories.MapRepository
import repositories.PostRepository
import repositories.StepRepository
import repositories.UserRepository

import app.sheet2.BaseViewModel

import preferences.SharedPreferencesHelper

import org.json.JSONException
import org.json.JSONObject

import stepprofile.ProfileCallback
import stepprofile.ProfileFunction
import stepprofile.ProfileState
import stepprofile.PostDetailRequest
import stepprofile.PostDetailEvent
import stepprofile.PostOptionsRequest
import stepprofile.PostOptionsEvent
import stepprofile.RecommendationEvent
import stepprofile.OpenStepEvent
import stepprofile.OpenStepMapEvent
import stepprofile.StepActionEvent
import stepprofile.ToastMessage
import stepprofile.PostTapFunction
import stepprofile.MapLoadCallback

import repositoriesimpl.CurrentUserProvider
import repositoriesimpl.MapDataSource
import repositoriesimpl.PostRepositoryImpl
import repositoriesimpl.StepRepositoryImpl

import datasources.PostDataSource
import datasources.PostSubscribeAction

import analyticsdata.MapInfo
import analyticsdata.StepInfo
import analyticsdata.StepAnalytics

import ds.q0_2

import gq.p_2

import callbacks.FunctionCallbackAdapter

import errors.ErrorHandlers

import utils.AnalyticsLogger

class StepProfileViewModel(
    val stepRepository: StepRepository,
    val postRepository: PostRepository,
    val userRepository: UserRepository,
    val mapRepository: MapRepository,
    val events: AnalyticsEvents,
    val tileEvents: MixpanelTileEvents,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val workManager: WorkManagerScheduler,
    val postEvents: PostEvents,
    val context: Application,
    val screenShowEvents: ShowEvents,
    val previousScreen: PreviousScreen,
    val stepProfileEvents: StepProfileEvents,
    val viewEventsCollector: ViewEventCollector
) : BaseViewModel() {

    // Properties
    var location: Location? = null
    /**
     * refreshStep resets this to an empty string. onStepLoaded removes the footer for an empty
     * result only when this is null, so any non-null value keeps the footer row.
     */
    var pendingCursor: String? = ""
    /**
     * Kept so that loadPost can dispose the previous post observation before starting a new one,
     * which leaves at most one live at a time.
     */
    var postDisposable: hq.c_2? = null
    /**
     * Same role for loadSteps: the previous step observation is disposed before a new one is
     * stored here.
     */
    private var stepDisposable: hq.c_2? = null

    /**
     * Starts with the same rows as `items`, so observers see the header and footer before any step
     * data arrives.
     */
    val itemsLiveData = MutableLiveData<List<ListItem>>(
        listOf(HeaderItem, FooterItem)
    )

    val stepLiveData = MutableLiveData<Step>()

    val stepDetailLiveData = MutableLiveData<Step?>()

    val eventLiveData = EventLiveData()

    var profileState: ProfileState? = null
    /**
     * Working list that every row change edits in place. Index 0 holds the header or the StepItem:
     * currentStep reads it there, and insertPost never inserts above it.
     */
    val items = arrayListOf<ListItem>(HeaderItem, FooterItem)

    /**
     * The cast throws ClassCastException if the injected repository is not a CurrentUserProvider.
     */
    fun currentUser(): User? {
        return (userRepository as CurrentUserProvider).getCurrentUser()
    }

    /**
     * Subscribes on the background scheduler and delivers on main. Both results go to
     * ProfileCallback instances bound to this view model.
     */
    fun loadSteps(stepId: String?) {
        stepDisposable?.dispose()
        val stepSubscribe = (stepRepository as StepRepositoryImpl).observeStep(stepId)
            .subscribeOn(RxSchedulers.background)
            .unsubscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.main)
            .subscribe(ProfileCallback(this, 6), ProfileCallback(this, 7))
        stepDisposable = stepSubscribe

        stepSubscribe?.let { addDisposable(it) }
    }

    /**
     * Prefers the step in the top row and falls back to the last value of stepLiveData. It then
     * fetches that step's map on the io scheduler and hands the result to `function` through
     * FunctionCallbackAdapter. Errors go to ErrorHandlers.IGNORE.
     */
    fun update(function: Function1<*, *>) {
        var step = currentStep()

        if (step == null)
            step = stepLiveData.value

        // When neither source has a step, the map is requested with an empty id.
        val mapId = step?.mapId ?: ""
        val stepSubscribe = (mapRepository as MapDataSource).getMap(mapId)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .subscribe(FunctionCallbackAdapter(2, function), ErrorHandlers.IGNORE)
        addDisposable(stepSubscribe)
    }

    /**
     * Merges posts into a copy of `items` taken at call time, then replaces `items` wholesale and
     * publishes. New posts go just before the footer, or at the end if there is none. Example:
     * [StepItem, Footer] plus two posts gives [StepItem, Post, Post, Footer]. With isRefresh,
     * existing PostItems are dropped first, so posts are replaced rather than appended.
     */
    fun loadPosts(posts: List<PostItemWrapper>, isRefresh: Boolean) {
        val postItems = items.toMutableList()
        viewModelScope.launch {
            if (isRefresh) {
                postItems.removeAll { it is PostItem }
            }
            val footerIndex = postItems.indexOfFirst { it is FooterItem }
            val newItems = posts.map { PostItem(it) }
            if (footerIndex > -1) {
                postItems.addAll(footerIndex, newItems)
            } else {
                postItems.addAll(newItems)
            }
            items.clear()
            items.addAll(postItems)
            publishItems()
        }
    }

    /**
     * Both tap handlers go through update, so PostTapFunction runs only once the step's map has
     * loaded. The two differ only in the last constructor argument.
     */
    fun onPostTapped(postId: String, tappedItem: String) {
        update(PostTapFunction(postId, tappedItem, this, 0))
    }

    fun onPostOpened(postId: String, tappedItem: String) {
        update(PostTapFunction(postId, tappedItem, this, 1))
    }

    /**
     * Returns null while row 0 is still the HeaderItem, that is, before any step has been placed
     * by updateStep.
     */
    fun currentStep(): Step? {
        return if (items.isNotEmpty()) (items[0] as? StepItem)?.step else null
    }

    fun openPost(
        mapId: String?,
        post: Post,
        shareClicked: Boolean,
        isSharedPostClient: Boolean
    ) {
        // Nothing is opened when no step row exists yet.
        val step = currentStep() ?: return
        // Starts observing the tapped post's own id before the detail event is emitted.
        loadPost(post.id)
        // For a shared-post client the detail is requested by sharedPostId, falling back to the
        // post's own id when that is null. The request carries a new Post built from that id
        // alone.
        val requestedPost = if (isSharedPostClient) Post(post.sharedPostId ?: post.id) else post
        val request = PostDetailRequest(requestedPost, shareClicked, step, mapId)
        val event = PostDetailEvent(request)
        eventLiveData.k(event)
    }

    fun loadPost(id: String) {
        postDisposable?.dispose()
        // The post is only observed while the data source has a backing store
        val dataSource = (postRepository as PostRepositoryImpl).dataSource as PostDataSource
        val source = if (dataSource.database == null) {
            p_2.empty()
        } else {
            p_2.create(PostSubscribeAction(dataSource, id, 1))
        }
        val scheduler = RxSchedulers.background
        postDisposable = source
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(RxSchedulers.main)
            .subscribe(ProfileCallback(this, 4), ProfileCallback(this, 5))
        // Registered with the base view model as well, so it is released even if loadPost is never
        // called again.
        postDisposable?.let { addDisposable(it) }
    }

    fun openRecommendations(isForRecommendation: Boolean) {
        // With no step, the source id falls back to an empty string and the slider data falls back
        // to RecommendationSliderData.default_().
        val step = currentStep()
        var source = step?.id ?: ""
        val sliderData: RecommendationSliderData = step?.recommendationSliderData
            ?: RecommendationSliderData.default_()
        // Restarts step observation for the same id before the recommendation event is emitted.
        loadSteps(source)
        val state = RecommendationState(
            source,
            step?.locationId,
            step?.mapId,
            "placeProfile",
            "default_categories",
            sliderData,
            isForRecommendation
        )
        eventLiveData.k(RecommendationEvent(state))
    }

    fun onPostOptions(post: Post) {
        val step = currentStep()
        // Pinning is offered only when a step exists and canPinPost returns true. A null step
        // yields false.
        val event = PostOptionsEvent(PostOptionsRequest(post, step?.canPinPost() == true))
        eventLiveData.k(event)
    }

    fun onMapTapped(tappedItem: String) {
        // Returns without fetching when no step row exists. Both the success and failure handlers
        // receive the step and tappedItem, so either outcome can act on them.
        val step = currentStep() ?: return
        val mapId = step.mapId ?: ""
        val disposable = (mapRepository as MapDataSource).getMap(mapId)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .subscribe(
                MapLoadCallback(this, step, tappedItem, 0),
                MapLoadCallback(this, step, tappedItem, 1)
            )
        addDisposable(disposable)
    }

    fun onStepAction(action: String?) {
        val step = currentStep() ?: return
        // The paired flag is true exactly when action is null. A background sync is launched only
        // when an action is given.
        val event = StepActionEvent(Pair(step, action == null))
        eventLiveData.k(event)
        if (action != null) {
            viewModelScope.launch(q0_2.b) {
                syncStep(step, action)
            }
        }
    }

    private suspend fun syncStep(step: Step, action: String) {
        withContext(Dispatchers.IO) {
            if (workManager.isWorkScheduled("syncStepWork -${step.id}")) {
                return@withContext
            }
        }
    }

    fun loadStep(id: String) {
        viewModelScope.launch(q0_2.b) {
            loadStepData(id)
        }
    }

    /**
     * A step missing from local storage ends the load silently. The switch to Main is needed
     * because updateStep mutates `items` and publishes it.
     */
    private suspend fun loadStepData(stepId: String) {
        val localStep = stepRepository.getStepLocal(stepId) ?: return
        withContext(Dispatchers.Main) {
            updateStep(localStep)
        }
    }

    /**
     * Re-fetches the full profile for the current step, passing null for the three optional
     * arguments. The cursor is reset first so the result is treated as a fresh first page.
     */
    fun refreshStep() {
        val step = currentStep() ?: return
        pendingCursor = ""
        val stepId = step.id
        val disposable = (stepRepository as StepRepositoryImpl)
            .getStepProfile(stepId, null, null, null)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .subscribe(ProfileCallback(this, 8), ProfileCallback(this, 9))
        addDisposable(disposable)
    }

    /**
     * Replaces row 0 when it is the header or an older StepItem, and otherwise inserts in front of
     * it. Example: [Header, Footer] becomes [Footer] after the removal, then [StepItem, Footer].
     */
    fun updateStep(stepItem: Step?) {
        if (stepItem == null) return
        stepDetailLiveData.k(stepItem)

        if (items.isNotEmpty() && (items[0] is StepItem || items[0] is HeaderItem)) {
            items.removeAt(0)
        }

        val item = StepItem(stepItem, location?.latitude, location?.longitude, currentUser())
        items.add(0, item)
        // Size 1 means the list held nothing but the top row. A footer is added back only when the
        // step reports at least one post.
        if (items.size == 1) {
            if (stepItem.postCount > 0) {
                items.add(FooterItem)
            }
        }
        // The creator preview is added at most once: only when none exists yet and the step
        // reports one. It is placed just above the footer.
        val previewExist = items.indexOfLast { it is CreatorPreviewItem }
        if (previewExist < 0 && stepItem.creatorPreviewExist()) {
            val footerIndex = items.indexOfFirst { it is FooterItem }
            if (footerIndex > -1) {
                items.add(footerIndex, CreatorPreviewItem(stepItem))
            } else {
                items.add(CreatorPreviewItem(stepItem))
            }
        }
        publishItems()
    }

    fun publishItems() {
        // Publishes a snapshot, so later in-place edits to `items` do not change the list
        // observers already received.
        itemsLiveData.k(items.toList())
    }

    fun onStepLoaded(stepProfileWrapper: StepProfileWrapper) {
        // The steps inside run only for results with isLocal false. The pending toast is shown
        // once and then cleared.
        if (!stepProfileWrapper.isLocal) {
            if (!profileState?.pendingMessage.isNullOrEmpty()) {
                eventLiveData.k(ToastMessage(profileState?.pendingMessage ?: ""))
                profileState?.pendingMessage = null
            }
            // Removes the footer only when the result has no posts and pendingCursor is null.
            if (stepProfileWrapper.post.isNullOrEmpty() || stepProfileWrapper.postTotalResult == 0) {
                if (pendingCursor == null) {
                    val footerIndex = items.indexOfFirst { it is FooterItem }
                    if (footerIndex > -1) {
                        items.removeAt(footerIndex)
                    }
                    publishItems()
                }
            }
            // Fetches the map through update before ProfileFunction runs. It also records a view
            // event whose start and end are the same load-time instant.
            stepProfileWrapper.step?.let {
                update(ProfileFunction(this, it, 0))
                // Create a ViewEvent when profile is loaded
                val trackStep = ViewEvent(
                    it.id,
                    "STEP",
                    "VIEW",
                    "STEP_PROFILE",
                    setOf(TimeSpan(System.currentTimeMillis(), System.currentTimeMillis()))
                )
                viewEventsCollector.trackItem(trackStep)
            }
        }
        // Applies to local and remote results alike. It republishes the step, restarts observation
        // for its id and fires any pending open request.
        stepProfileWrapper.step?.let { step ->
            stepLiveData.k(step)
            loadSteps(step.id)
            profileState?.let { state ->
                if (state.openStepRequested) {
                    eventLiveData.k(OpenStepEvent(step))
                } else if (state.openMapRequested) {
                    eventLiveData.k(OpenStepMapEvent(step))
                }
                state.openStepRequested = false
                state.openMapRequested = false
            }
        }
        updateStep(stepProfileWrapper.step)
        if (!stepProfileWrapper.isLocal) {
            // Remote posts are appended below existing ones (isRefresh false) rather than
            // replacing them.
            loadPosts(stepProfileWrapper.post ?: arrayListOf(), false)
        }
    }

    companion object {

        /**
         * Builds the interaction parameters from the current user, the step and its map, then logs
         * them under "app_stepScreen_interaction". A JSONException is caught here rather than
         * propagated to the caller.
         */
        fun trackStepProfileTap(
            model: StepProfileViewModel,
            step: Step,
            tappedItem: String,
            status: String
        ) {
            // Track step profile tap logic
            val currentUser = model.currentUser()
            val stepId = step.id
            val stepTitle = step.title
            val map = MapInfo(step.mapName, step.mapId)
            val userId = currentUser?.id
            val username = currentUser?.displayName
            val eventsObj = model.stepProfileEvents as StepProfileEventsImpl
            try {
                val params = JSONObject()
                t_2.K(params, "user_id", userId)
                t_2.K(params, "username", username)
                t_2.K(params, "step_id", stepId)
                t_2.K(params, "step_name", stepTitle)
                map.appendTo(params)
                t_2.K(params, "user_status", status)
                t_2.K(params, "tapped_item", tappedItem)
                AnalyticsLogger.logEvent(eventsObj.tracker, "app_stepScreen_interaction", params)
            } catch (e: JSONException) {
                jt.c_2.a.e(e)
            }
        }

        fun buildStepAnalytics(step: Step): Triple<MapInfo, StepInfo, StepAnalytics> {
            // Only the first component's previews are counted. A missing component or missing
            // preview list gives false and 0, and 3 tag previews give true and 3.
            val hasLabels = step.components?.firstOrNull()?.tagsPreview?.size?.let { it != 0 } ?: false
            val labelCount =
                step.components?.firstOrNull()?.tagsPreview?.size
                    ?: 0
            val hasItems =
                step.components?.firstOrNull()?.ratingSubcomponentsPreview?.size?.let { it != 0 }
                    ?: false
            val itemCount =
                step.components?.firstOrNull()?.ratingSubcomponentsPreview?.size
                    ?: 0
            val mapInfo = MapInfo(step.mapName, step.mapId)
            val stepInfo = StepInfo(step.title, step.id, step.lat.toString(), step.lon.toString())
            val stepData =
                StepAnalytics(
                    hasLabels,
                    labelCount,
                    hasItems,
                    itemCount,
                    step.isLikedByUser,
                    step.savingState.isSaved,
                    step.likesCount,
                    step.postCount,
                    AnalyticsLogger.orZero(step.postAttachments?.size)
                )
            return Triple(mapInfo, stepInfo, stepData)
        }

        /**
         * Inserts or replaces a post row and returns the index of an existing row with the same
         * post id, or -1 when the post is new or `items` is empty. It does not call publishItems.
         */
        fun insertPost(model: StepProfileViewModel, newPostItem: PostItem): Int {
            var matchIndex = -1
            if (model.items.isNotEmpty()) {
                val replacementInserted = newPostItem.wrapper
                replacementInserted.updatePostWithMention()
                var existingIndex =
                    model.items.indexOfFirst {
                        it is PostItem &&
                                it.wrapper.post?.id == replacementInserted.post?.id
                    }
                // A new post goes right after the last pinned post, or at index 1 just under the
                // top row. Example: [Step, Pinned, A, Footer] plus new C gives [Step, Pinned, C,
                // A, Footer].
                if (existingIndex < 0) {
                    var pinnedIndex = model.items.indexOfLast {
                        it is PostItem &&
                                it.wrapper.isPinned
                    }
                    if (pinnedIndex < 0) {
                        model.items.add(1, newPostItem)
                    } else {
                        model.items.add(pinnedIndex + 1, newPostItem)
                    }
                } else {
                    val existingItem = model.items[existingIndex] as? PostItem
                    val existingPost = existingItem?.wrapper?.post
                    matchIndex = existingIndex
                    // An existing unpinned post that arrives pinned is removed and reinserted
                    // after the last pinned post. In every other case it is replaced in place at
                    // its old index.
                    if (existingPost != null && !existingPost.isPinned) {
                        val updatedPost = replacementInserted.post
                        if (updatedPost != null && updatedPost.isPinned) {
                            model.items.removeAt(existingIndex)
                            var pinnedIndex =
                                model.items.indexOfLast {
                                    it is PostItem &&
                                            it.wrapper.post?.isPinned == true
                                }
                            if (pinnedIndex > -1) {
                                model.items.add(pinnedIndex + 1, newPostItem)
                            } else {
                                model.items.add(1, newPostItem)
                            }
                        } else {
                            model.items[existingIndex] = newPostItem
                        }
                    } else {
                        model.items[existingIndex] = newPostItem
                    }
                }
            }
            return matchIndex
        }
    }
}
