/*
 * Backs a single post view: it loads comments into a shared post list, posts replies, and sends
 * analytics when post items are tapped, maps are followed or the screen is shown. postListLiveData
 * is the state the methods share: loadPostComments writes it, while sendReply and loadPostMap read
 * it and return early when it holds nothing. Rx subscriptions run on the io scheduler, deliver on
 * main and are handed to addDisposable, while replies run in viewModelScope. Tap handlers first
 * fetch the map of the first post, then pass it to the event tracker.
 */
package com.steps.app.steps.v3.ui.scenes.post.singlePost

import analytics.AnalyticsLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sheet2.BaseViewModel
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.PostItemWrapper
import com.steps.app.steps.v3.domain.model.step.Step
import eventprops.MapInfo
import eventprops.StepInfo
import events.MixpanelTileEvents
import events.PostEvents
import events.PreviousScreen
import events.ShowEvents
import eventsimpl.ShowEventsImpl
import kotlinx.coroutines.launch
import livedata.EventLiveData
import logging.Logger
import measure.MeasureSystemRepository
import org.json.JSONException
import org.json.JSONObject
import reactive.DisposableHandle
import repository.MapRepository
import repository.PostRepository
import repository.UserRepository
import scheduling.RxSchedulers
import state.ReplyState
import work.WorkManagerScheduler

class SinglePostViewModel(
    private val postRepository: PostRepository,
    private val userRepository: UserRepository,
    private val measureSystemRepository: MeasureSystemRepository,
    private val tileEvents: MixpanelTileEvents,
    private val stMapRepository: MapRepository,
    private val context: Application,
    private val postEvents: PostEvents,
    private val screenShowEvents: ShowEvents,
    private val previousScreen: PreviousScreen,
    private val workManager: WorkManagerScheduler,
    private val mapRepository: MapRepository
) : BaseViewModel() {
    private val items = ArrayList<PostItemWrapper>()
    val postListLiveData = MutableLiveData<List<PostItemWrapper>?>()
    val replyLiveData = EventLiveData<ReplyState>()
    val commentsLiveData = EventLiveData<CommentsEvent>()
    val mapLiveData = EventLiveData<MapState?>()
    val errorLiveData = EventLiveData<Throwable>()
    val loadingLiveData = EventLiveData<Boolean>()

    private lateinit var disposable: DisposableHandle
    var currentPostId: String = ""

    fun sendReply(replyingPostId: String, isComment: Boolean = false, mediaUploaded: Boolean = true) {
        // Without a loaded post list there is nothing to reply against, so the call does nothing.
        val posts = postListLiveData.value ?: return
        val replyReq = replyLiveData.value
        if (replyReq == null || replyReq.isLoading()) {
            viewModelScope.launch {
                postRepository.postReply(replyingPostId, isComment, mediaUploaded, posts)
            }
        }
    }

    private fun loadPostComments(
        cursor: String,
        parentId: String,
        saveState: Boolean,
        postId: String?,
        isComment: Boolean
    ) {
        // Only the cursor goes into the query payload; the post and parent ids travel as separate
        // arguments.
        val payload = HashMap<String, String>()
        payload["cursor"] = cursor
        val disposable = postRepository.getComments(postId, parentId, payload)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSubscribe {
                // The loading flag is raised only for top-level loads, yet both result paths below
                // clear it.
                if (!isComment) {
                    loadingLiveData.value = true
                }
            }
            .subscribe({ comments ->
                loadingLiveData.value = false
                // With saveState the new comments are appended, and a null list counts as empty: 3
                // items plus 2 comments gives 5. Otherwise the list is replaced.
                postListLiveData.value = if (saveState) {
                    postListLiveData.value.orEmpty() + comments
                } else {
                    comments
                }
            }, {
                loadingLiveData.value = false
                errorLiveData.value = it
            })

        addDisposable(disposable)
    }

    private fun loadPostMap(onMapLoaded: (StMap, List<PostItemWrapper>) -> Unit) {
        val posts = postListLiveData.value
        // No posts means no map id to look up, so the callback is never invoked.
        if (posts.isNullOrEmpty())
            return

        // The map id comes from the first item only; a first item without a post or map id also
        // ends silently.
        val mapId = posts[0].post?.mapId ?: return

        val disposable = mapRepository.getMap(mapId)
            .subscribeOn(RxSchedulers.io).observeOn(RxSchedulers.main)
            .subscribe({ map ->
                onMapLoaded(map, posts)
            }, {
                // Failures are only logged, so the tap event is dropped when the map can't be
                // fetched.
                Logger.e(it)
            })

        addDisposable(disposable)
    }

    /**
     * The event is sent after the map request finishes, with the list held when the call started.
     */
    fun onPostItemTapped(postId: String, tappedItem: String) {
        loadPostMap { map, posts ->
            postEvents.trackPostItemTap(map, posts, postId, tappedItem)
        }
    }

    fun onPostItemLongTapped(postId: String, tappedItem: String) {
        loadPostMap { map, posts ->
            postEvents.trackPostItemLongTap(map, posts, postId, tappedItem)
        }
    }

    fun onMapFollowToggled(postId: String, follow: Boolean, mapData: StMap?, stepData: Step?) {
        val map = MapInfo(
            name = mapData?.name ?: stepData?.mapName,
            id = mapData?.id ?: stepData?.mapId
        )
        val followStatus = if (follow) "join" else "leave"
        // Initial status is join when the map is followed or managed, and leave when mapData is
        // null. For example, with mapData null and stepData set, the name and id come from the
        // step and the initial status is leave.
        val initialFollowStatus = if (mapData?.isFollowing == true || mapData?.isManage == true) {
            "join"
        } else {
            "leave"
        }
        tileEvents.trackMapFollow(map, postId, followStatus, initialFollowStatus)
    }

    companion object {

        /**
         * Lives in the companion but takes the view model as an argument to read its private
         * repositories and event helpers.
         */
        fun logPostScreenShow(
            model: SinglePostViewModel,
            post: Post,
            step: Step?,
            userStatus: String
        ) {
            val user = model.userRepository.currentUser()
            // Read before trackScreen at the end, so the event carries the screen shown earlier.
            val prop = model.previousScreen.currentScreen()
            val map = MapInfo(
                name = post.mapName,
                id = post.mapId
            )
            val stepObj = StepInfo(
                name = step?.title, id = step?.id, lat = step?.lat?.toString(),
                lng = step?.lon?.toString()
            )
            val saveStatus = post.isSavedByUser
            val clapStatus = post.isClappedByUser
            val claps = post.clapsCount
            val posts = post.commentsCount
            val userId = user?.id
            val userName = user?.username
            // This cast sits outside the try, so a different ShowEvents implementation throws
            // ClassCastException to the caller.
            val showEvents = model.screenShowEvents as ShowEventsImpl

            try {
                val properties = JSONObject()
                prop.addTo(properties)
                map.addTo(properties)
                stepObj.addTo(properties)
                properties.put("save_status", saveStatus)
                properties.put("clap_status", clapStatus)
                properties.put("num_claps", claps)
                properties.put("num_posts", posts)
                // putOpt leaves the key out when the value is null.
                properties.putOpt("user_id", userId)
                properties.putOpt("user_name", userName)
                properties.putOpt("user_status", userStatus)
                AnalyticsLogger.track(showEvents.analytics, "app_onepost_screen_show", properties)
            } catch (e: JSONException) {
                Logger.e(e)
            }

            model.previousScreen.trackScreen("one_post")
        }
    }
}
