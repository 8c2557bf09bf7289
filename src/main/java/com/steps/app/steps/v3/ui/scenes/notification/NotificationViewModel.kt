/*
 * Loads pages of notifications from the repository and publishes each page or its error through
 * LiveData. When the view model is cleared, it logs a screen-hide analytics event that includes
 * unseenCount.
 */
package com.steps.app.steps.v3.ui.scenes.notification

import analytics.NotificationEventsImpl

import androidx.lifecycle.MutableLiveData

import app.sheet2.BaseViewModel

import com.steps.app.steps.v3.domain.model.notification.NotificationCenter
import com.steps.app.steps.v3.domain.model.notification.NotificationWrapper

import events.NotificationEvents

import fq.b_2

import hq.c_2

import notifications.NotificationCenterWrapper

import org.json.JSONException
import org.json.JSONObject

import repository.NotificationRepository

import tracking.AnalyticsUtils

class NotificationViewModel(
    private val notificationRepository: NotificationRepository,
    private val notificationEvents: NotificationEvents
) : BaseViewModel() {

    /**
     * Reported as the unseen count in the hide event.
     */
    private var unseenCount: Int = 0

    private var loadSubscription: c_2? = null
    private var refreshSubscription: c_2? = null

    val notificationsLiveData: MutableLiveData<NotificationWrapper> = MutableLiveData()
    val errorLiveData: MutableLiveData<Throwable?> = MutableLiveData()

    // Cursor of the next page; null means there is nothing more to load
    private var nextCursor: String? = ""

    /**
     * The cast happens outside the try, so a NotificationEvents that is not a
     * NotificationEventsImpl throws here. A JSON failure is only logged.
     */
    override fun onCleared() {
        super.onCleared()

        val unseen = unseenCount
        val events = notificationEvents as NotificationEventsImpl
        try {
            val json = JSONObject()
            json.put("unseen_notifications_num", unseen)
            AnalyticsUtils.logEvent(events.tracker, "app_nc_screen_hide", json)
        } catch (e: JSONException) {
            jt.c_2.a.e(e)
        }
    }

    /**
     * An initial cursor of "" lets the first load run; a null cursor stops loading. An empty
     * result becomes an empty wrapper, so observers still get a value. Clearing the error on
     * subscribe removes a stale error when the load is retried.
     */
    fun loadNotifications() {
        val cursor = nextCursor ?: return
        val disposable = notificationRepository.getNotifications(cursor)
            .defaultIfEmpty(NotificationWrapper(null, ArrayList(), 0, 0, false))
            .subscribeOn(cr.e_2.c)
            .observeOn(b_2.a())
            .doOnSubscribe { errorLiveData.value = null }
            .subscribe({ notificationsLiveData.value = it }, { errorLiveData.value = it })
        addSubscription(disposable)
    }

    companion object {
        /**
         * Wraps the center with an empty string and false.
         */
        private fun NotificationCenter.toWrapper(): NotificationCenterWrapper {
            return NotificationCenterWrapper(this, "", false)
        }
    }
}
