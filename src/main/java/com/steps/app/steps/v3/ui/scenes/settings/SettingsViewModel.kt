/*
 * Sets up the settings screen's starting values when the view model is built: the unit-system
 * flag, a subscription to the current user, and the push-notification switch. The user stream runs
 * on the io scheduler and delivers on main, and its errors are dropped.
 */
package com.steps.app.steps.v3.ui.scenes.settings

import androidx.lifecycle.MutableLiveData
import dm.LocationMapper
import gk.AnalyticsEvents
import gk.PreviousScreen
import gk.ShowEvents
import hp.RxSchedulers
import ip.EventLiveData
import lk.UserRepository
import mk.BaseViewModel
import ok.SharedPreferencesHelper
import ok.SharedPreferencesHelperImpl
import sn.ErrorConsumers
import uk.MeasureSystemRepository
import uk.MeasureSystemRepositoryImpl
import wi.UserCache
import zi.CurrentUserProvider

class SettingsViewModel(
    private val userRepository: UserRepository,
    sharedPreferencesHelper: SharedPreferencesHelper,
    private val measureSystemRepository: MeasureSystemRepository,
    private val screenShowEvents: ShowEvents,
    private val previousScreen: PreviousScreen,
    private val events: AnalyticsEvents
) : BaseViewModel(0) {
    private val isMetric = MutableLiveData<Boolean>()
    private val pushNotificationsEnabled = MutableLiveData<Boolean>()
    private val navigationEvents = EventLiveData<String>()
    private val messageEvents = EventLiveData<String>()

    init {
        // True only when the stored measure system is exactly "metrics"; any other value shows as
        // non-metric. The cast requires the repository to be a MeasureSystemRepositoryImpl.
        isMetric.value = (measureSystemRepository as MeasureSystemRepositoryImpl).getMeasureSystem() == "metrics"
        // The subscription is registered with the base view model so it ends when the view model
        // is cleared.
        addDisposable(
            ((userRepository as CurrentUserProvider).userCache as UserCache).getUserObservable()
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
                .subscribe(LocationMapper(this, 9), ErrorConsumers.ignore)
        )
        // Defaults to enabled when the "push_notification_enable" key has never been written.
        pushNotificationsEnabled.value = (sharedPreferencesHelper as SharedPreferencesHelperImpl).preferences
            .getBoolean("push_notification_enable", true)
    }
}
