/*
 * Splash view model that reports, once per install, whether this is the first launch, then hands
 * splash work to the in-app payment manager. At construction it reads the stored first-start flag
 * into firstStartState and clears it. It launches the manager's splash routine, which is given
 * splashState to update, then initializes the manager.
 */
package com.steps.app.steps.v3.ui.scenes.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import aq.r0_2
import com.google.gson.Gson
import ds.q0_2
import fk.MixpanelHelper
import gk.NotificationsEvents
import j8.WorkManagerScheduler
import kk.PaymentInAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lk.AdditionalRepository
import lk.AuthRepository
import lk.FeatureFlagsRepository
import lk.UserRepository
import mk.BaseViewModel
import ok.SharedPreferencesHelper
import ok.SharedPreferencesHelperImpl
import yi.PaymentInAppManagerImpl

class SplashViewModel(
    val userRepository: UserRepository,
    val additionalRepository: AdditionalRepository,
    val authRepository: AuthRepository,
    val featureFlagsRepository: FeatureFlagsRepository,
    val sharedPref: SharedPreferencesHelper,
    val notificationsEvents: NotificationsEvents,
    val mixpanelHelper: MixpanelHelper,
    val gson: Gson,
    val workManager: WorkManagerScheduler,
    val paymentInApp: PaymentInAppManager,
) : BaseViewModel(0) {

    val firstStartState = MutableLiveData<Boolean>()
    val splashState = MutableLiveData<Any?>()

    val scope =
        CoroutineScope(q0_2.b + r0_2.a())

    init {
        // Read the first-start flag, then mark the app as started
        val prefs = sharedPref as SharedPreferencesHelperImpl
        // Defaults to true when the key has never been written, so a fresh install reads as a
        // first start.
        val isFirstStart = prefs.preferences.getBoolean("KEY_IS_FIRST_START", true)
        firstStartState.value = isFirstStart
        // Cleared right after reading, so only the first instance created after install sees true.
        prefs.preferences.edit().putBoolean("KEY_IS_FIRST_START", false).apply()
        // launch returns without waiting, so initialize() below does not wait for runSplash to
        // finish.
        viewModelScope.launch(q0_2.b) {
            paymentInApp.runSplash(splashState)
        }
        (paymentInApp as PaymentInAppManagerImpl).initialize()
    }
}
