/*
 * Backs a map profile's post feed by loading pages of posts for a map near the device location and
 * keeping them in feedItems. It also upserts, removes, refreshes and deletes single posts. List
 * changes copy the current items and hand the copy, together with this view model, to a task class
 * such as UpsertPostTask, or to FeedPageMapper and FeedLoadCallback. The state shared across calls
 * is map, cursor, feedItems and the subscription fields. Network work runs on the io or background
 * schedulers, results arrive on the main scheduler, and each subscription is registered through
 * addDisposable.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.feed

import android.app.Application

import androidx.lifecycle.f0_2

import app.sheet2.BaseViewModel

import callback.ViewModelCallback

import com.bumptech.glide.d_2

import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.locationAround.LocationAround
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.PostItemWrapper
import com.steps.app.steps.v3.domain.model.user.User

import data.PostRepositoryImpl
import data.UserRepositoryImpl

import datasource.PostDataSource
import datasource.PostDataSourceAction

import ds.q0_2

import events.PostEvents
import events.PrevScreen
import events.ScreenShowEvents
import events.TileEvents

import feed.FeedLoadCallback
import feed.MapFeedState
import feed.MeasureSystem
import feed.MentionRequest
import feed.OpenMentionEvent
import feed.PostUpdateCallback
import feed.RefreshPostTask
import feed.RemovePostTask
import feed.UpsertPostTask

import gq.b0_2
import gq.p_2

import handlers.ErrorHandlers

import hq.c_2

import j8.j0_2

import livedata.SingleLiveEvent

import app.location.LocationManager as AppLocationManager

import mapper.FeedPageMapper

import measure.MeasureSystemRepository

import mention.MentionItem

import nf.c1_2

import oq.i_2

import repository.MapRepository
import repository.PostRepository
import repository.UserRepository

import rq.t_2

import schedulers.AppSchedulers

import tq.u3_2

import ya.g_2

class FeedListViewModel(
    val mapRepository: MapRepository,
    val postRepository: PostRepository,
    val userRepository: UserRepository,
    val measureSystemRepository: MeasureSystemRepository,
    val screenShowEvents: ScreenShowEvents,
    val prevScreen: PrevScreen,
    val tileEvents: TileEvents,
    val postEvents: PostEvents,
    val workManager: j0_2,
    val context: Application,
    stepsLocationManager: AppLocationManager
) : BaseViewModel() {

    var map: StMap? = null
    var measureSystem: MeasureSystem? = null
    var postSubscription: c_2? = null
    var feedSubscription: c_2? = null
    /**
     * Read once at construction; being a val, later feed loads reuse this position unless a caller
     * passes another.
     */
    val location: LatLng = stepsLocationManager.getCurrentLocation()
    /**
     * Paging marker: "" means first page, so no cursor parameter is sent; a non-empty value is
     * sent as the cursor; null makes loadMapFeed return without requesting anything.
     */
    var cursor: String? = ""

    val feedItems = f0_2<List<PostItemWrapper>>()
    val isEmptyFeed = f0_2<Boolean>()
    val feedState = f0_2<Any>()
    val postState = f0_2<Any>()
    val mentionEvents = SingleLiveEvent<OpenMentionEvent>()
    val deleteEvents = f0_2<PostItemWrapper>()

    fun upsertPost(post: Post) {
        // toMutableList makes a new list, so the task edits a copy rather than the list already
        // held in feedItems.
        val list = feedItems.d()?.toMutableList() ?: ArrayList()
        c1_2.o(g_2.y(this), q0_2.b, 0, UpsertPostTask(this, list, post, null), 2)
    }

    fun updateEmptyState() {
        map?.let {
            // Items whose post is null are not counted, so a feed holding only such items counts
            // as 0. The flag is true only when the count is 0 and isEmptyFeed holds false; a null
            // isEmptyFeed yields false.
            val feedCount = feedItems.d()?.count { item -> item.post != null } ?: 0
            feedState.k(MapFeedState(it, feedCount == 0 && isEmptyFeed.d() == false))
        }
    }

    fun removePostFromFeed(id: String) {
        val list = feedItems.d()?.toMutableList() ?: ArrayList()
        c1_2.o(g_2.y(this), null, 0, RemovePostTask(this, list, id, null), 3)
    }

    /**
     * Mutates the given list in place and is idempotent: a second call finds the existing
     * create-post item and adds nothing. A null map counts as "cannot post", so nothing is
     * inserted.
     */
    fun addCreatePostItem(list: ArrayList<PostItemWrapper>) {
        val shouldAddCreatePostItem: Boolean = map?.canPostToFeed() ?: false
        val findIndexPost = list.indexOfFirst { it.isCreatePostItem }
        if (findIndexPost <= -1 && shouldAddCreatePostItem) {
            val user = getCurrentUser()
            // Inserted at index 0 so the create-post entry leads the list.
            list.add(0, PostItemWrapper.createPost(user?.image))
        }
    }

    fun deletePost(id: String) {
        // Both casts throw ClassCastException if another repository or data source implementation
        // is injected.
        val dataSource = (postRepository as PostRepositoryImpl).dataSource as PostDataSource
        val completable = rq.c_2(PostDataSourceAction(dataSource, id, 0), 0)
        // Emitted in place of the deleted post once the request completes
        val post = Post(id, SyncState.DELETED)
        // The request runs on the io scheduler and its result is delivered on the main scheduler.
        val single: b0_2 = u3_2(2, completable, post).j(AppSchedulers.io).g(AppSchedulers.main)
        val observer = i_2(0, ViewModelCallback(12, this, id), ErrorHandlers.deletePostError)
        single.h(observer)
        // Registered with addDisposable so it is tracked alongside the other subscriptions.
        addDisposable(observer)
    }

    fun getCurrentUser(): User? = (userRepository as UserRepositoryImpl).getCurrentUser()

    fun loadMapFeed(location: LatLng, mapId: String, isNext: Boolean) {
        if (cursor == null) return
        val params = hashMapOf("map_id" to mapId, "is_map_feed" to "true").apply {
            put("near_lat", location.latitude.toString())
            put("near_lon", location.longitude.toString())
            // Example: cursor "abc" adds cursor=abc to map_id, is_map_feed, near_lat and near_lon,
            // while cursor "" sends only those four keys.
            if (!cursor.isNullOrEmpty()) put("cursor", cursor.orEmpty())
        }
        val feed = (postRepository as PostRepositoryImpl).getFeed(params)
        // isNext is passed to the mapper and to all three callbacks so they can tell a next page
        // from a first load.
        val page = rq.g_2(feed, FeedPageMapper(this, isNext), 1).i(AppSchedulers.io).e(AppSchedulers.main)
        val subscription: c_2 = t_2(
            page,
            FeedLoadCallback(this, isNext, 0),
            d_2.h,
            d_2.h,
            d_2.g,
            d_2.g,
            d_2.g
        ).f(FeedLoadCallback(this, isNext, 1), FeedLoadCallback(this, isNext, 2))
        addDisposable(subscription)
    }

    fun sendMention(post: Post, mention: MentionItem) {
        map?.let {
            // The mention id fills both the first argument and id, and the type is always "place"
            // at the post's coordinates.
            val place =
                LocationAround(
                    mention.id,
                    id = mention.id,
                    type = "place",
                    text = mention.text,
                    lat = post.lat,
                    lon = post.lon
                )
            val payload = MentionRequest(
                mention = place,
                map = it,
                parentPostId = post.id,
                subParentPostId = if (!post.isMain) post.id else null
            )
            // Subscribes to the top-level post (superParentId, else the post itself) before the
            // mention event is emitted, so its updates are observed while the mention screen is
            // open. Nothing happens when map is null.
            this.observePostUpdates(post.superParentId ?: post.id)
            this.mentionEvents.k(OpenMentionEvent(payload))
        }
    }

    fun observePostUpdates(id: String) {
        // Disposes any earlier subscription first, so at most one post is observed at a time.
        postSubscription?.dispose()
        val dataSource = (postRepository as PostRepositoryImpl).dataSource as PostDataSource
        // With no client, an empty observable completes without emitting anything, so no update
        // callback fires.
        val observable = if (dataSource.client == null) {
            p_2.empty()
        } else {
            p_2.create(PostDataSourceAction(dataSource, id, 1))
        }
        val scheduler = AppSchedulers.background
        val subscription = observable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AppSchedulers.main)
            .subscribe(PostUpdateCallback(this, 1), ErrorHandlers.observePostError)
        postSubscription = subscription
        if (subscription != null) addDisposable(subscription)
    }

    fun refreshPost(postId: String) {
        c1_2.o(g_2.y(this), null, 0, RefreshPostTask(this, postId, null), 3)
    }

    fun onPostTapped(postId: String, tappedItem: String) {
        val currentList = feedItems.d() ?: return
        val user = getCurrentUser()
        // With no current user, userStatus is asked about an empty id.
        val status = map?.userStatus(getCurrentUser()?.id ?: "")
        // Returns early, before this call, when feedItems holds no list; the "Map Profile Feed"
        // label is passed along with the list, user and status.
        androidx.lifecycle.t_2.G(
            postId,
            tappedItem,
            currentList,
            context,
            postEvents,
            user,
            "Map Profile Feed",
            status
        )
    }

    fun onPostMenuTapped(postId: String, tappedItem: String) {
        val currentList = feedItems.d() ?: return
        val user = getCurrentUser()
        // Same inputs as onPostTapped, but routed to H instead of G for the post's menu.
        val status = map?.userStatus(getCurrentUser()?.id ?: "")
        androidx.lifecycle.t_2.H(
            postId,
            tappedItem,
            currentList,
            context,
            postEvents,
            user,
            "Map Profile Feed",
            status
        )
    }

}
