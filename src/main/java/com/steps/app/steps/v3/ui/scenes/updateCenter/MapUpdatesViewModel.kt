/*
 * Holds the map-updates screen state: the list of updates, a pending (unseen) count and one-shot
 * UI events, all as LiveData. observeMap opens two streams, live changes of the map from the
 * repository's data source and the user's subscriptions for that map, and hands their main-thread
 * results to MapUpdatesCallback. selectUpdate and decrementPending then change the pending count
 * as the user opens updates. currentUserId must be set before observeMap, since both streams
 * depend on it.
 */
package com.steps.app.steps.v3.ui.scenes.updateCenter

import shared.SharedCallback
import shared.UpdateTag

import androidx.lifecycle.MutableLiveData

import com.steps.app.steps.v3.domain.model.activities.MapUpdateModel

import updatecenter.AllUpdatesSeen
import updatecenter.BusinessStatusTask
import updatecenter.Loading
import updatecenter.MapUpdatesCallback
import updatecenter.OpenUpdate
import updatecenter.PostUpdateTask
import updatecenter.UpdatesUiState

import ds.q0_2

import events.MapUpdatesEvents
import events.MixpanelTileEvents
import events.NotificationsEvents

import gq.p_2

import rx.RxSchedulers

import hq.c_2

import repository.MapRepository
import repository.UpdatesRepository

import base.BaseViewModel

import nf.c1_2

import datasource.DataSourceSubscribe
import datasource.UpdatesDataSource

import oq.i_2

import handlers.ErrorConsumers

import ya.g_2

import data.CommentActionListener

class MapUpdatesViewModel(
    private val repository: UpdatesRepository,
    private val notificationsEvents: NotificationsEvents,
    private val mapUpdatesEvents: MapUpdatesEvents,
    private val mapRepository: MapRepository,
    private val tileEvents: MixpanelTileEvents
) : BaseViewModel(0) {

    /**
     * At most one live map stream is kept; observeMap disposes the previous one before storing the
     * new one.
     */
    private var mapSubscription : c_2?                     = null
    private var updatesSubscription   : i_2?               = null
    val updates                       : MutableLiveData<List<MapUpdateModel>?> = MutableLiveData()
    val pendingCount                  : MutableLiveData<Int?>                  = MutableLiveData()
    val uiEvents                    : MutableLiveData<Any?>                = MutableLiveData()
    var currentUserId                 : String?                        = ""

    lateinit var uiState: UpdatesUiState

    /**
     * Looks the update up by id, so an id not in the current list does nothing and emits no event.
     */
    fun selectUpdate(activityId: String) {
        val upd = updates.value?.find { it.id == activityId } ?: return
        uiEvents.value = OpenUpdate(upd)

        val isOwn = MapUpdateModel.isUserPosted(upd.type)
        val isClapped = upd.fullPost?.isClappedByUser ?: false

        // A business status change also starts a BusinessStatusTask with the update's map id and
        // its text array, or an empty list when that array is null.
        if (upd.isBusinessStatusChanged) {
            val mapId = upd.mapId
            val times = upd.textArray ?: emptyList()
            c1_2.o(
                g_2.y(this),
                q0_2.b,
                0,
                BusinessStatusTask(this, mapId, times, null),
                2
            )
        }

        // Only the user's own post that they have not clapped leaves the count alone; any other
        // opened update, or an own clapped one, counts as seen.
        if (isOwn && !isClapped) return
        decrementPending()
    }

    fun observeMap(mapId: String) {
        val userId = currentUserId
        // The live-change stream needs a non-null, non-empty user id; the subscriptions load below
        // runs for any non-null id.
        if (!userId.isNullOrEmpty()) {
            mapSubscription?.dispose()
            // Assumes the repository also implements CommentActionListener and that its data
            // source is an UpdatesDataSource; otherwise the casts throw.
            val dataSource = (repository as CommentActionListener).dataSource as UpdatesDataSource
            // Without a client there is nothing to observe
            val changes: p_2<Any> =
                if (dataSource.client == null) p_2.empty()
                else p_2.create(DataSourceSubscribe(dataSource, mapId, 0))
            val scheduler = RxSchedulers.background
            // Subscribed and unsubscribed on the background scheduler; results reach
            // MapUpdatesCallback on the main scheduler.
            mapSubscription = changes
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(RxSchedulers.main)
                .subscribe(MapUpdatesCallback(this, 0), ErrorConsumers.DEFAULT)
            mapSubscription?.let { addDisposable(it) }
        }
        userId?.let {
            uiEvents.value = Loading(true)
            updatesSubscription?.dispose()
            val observer = i_2(0, SharedCallback(it, this, mapId, 5), MapUpdatesCallback(this, 1))
            (repository as CommentActionListener).getUserSubscriptions(mapId, it)
                .j(RxSchedulers.io)
                .g(RxSchedulers.main)
                .h(observer)
            updatesSubscription = observer
            addDisposable(observer)
        }
    }

    /**
     * A null count is left untouched. Otherwise it drops by one, for example 1 becomes 0, which
     * first emits AllUpdatesSeen(true) and then stores 0; nothing stops it going below zero.
     */
    fun decrementPending() {
        pendingCount.value?.minus(1)?.let {
            if (it == 0)
                uiEvents.value = AllUpdatesSeen(true)
            pendingCount.value = it
        }
    }

    fun postUpdate(mapId: String?, postId: String?, tag: UpdateTag?) {
        c1_2.o(
            g_2.y(this),
            q0_2.b,
            0,
            PostUpdateTask(this, mapId, postId, tag, null),
            2
        )
    }
}
