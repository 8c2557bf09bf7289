/*
 * Sends the login request and reports its outcome through one event stream. login runs the call on
 * the io scheduler and handles the answer on the main one. It posts either the result or the error
 * to disposables, so observers must tell them apart by type. The feature-flag loader is bound to
 * this view model's coroutine scope at construction.
 */
package com.steps.app.steps.v3.ui.scenes.auth.login

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.request.LoginRequestModel
import fk.MixpanelHelper
import gk.OnboardingEvents
import hj.FlyerEvents
import hp.RxSchedulers
import ip.EventLiveData
import ip.FeatureFlagsLiveData
import j8.WorkManagerScheduler
import lk.AuthRepository
import lk.FeatureFlagsRepository
import app.sheet2.BaseViewModel

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val mixpanelHelper: MixpanelHelper,
    private val onboardingEvents: OnboardingEvents,
    private val flyerLoginEvents: FlyerEvents,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val workManager: WorkManagerScheduler
) : BaseViewModel() {

    /**
     * Stays 0 until a login succeeds. It is set on the main thread just before the success
     * callback runs.
     */
    var lastRequestTime: Long = 0
    var email: String = ""

    val disposables = EventLiveData()
    val featureFlagsLoader = FeatureFlagsLiveData(featureFlagsRepository)

    init {
        // Runs after the property initializers, so the loader already exists when its scope is
        // set.
        featureFlagsLoader.scope = viewModelScope
    }

    fun login(model: LoginRequestModel, email: String) {
        val disposable = authRepository.login(model)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSuccess { lastRequestTime = System.currentTimeMillis() }
            .subscribe(
                {
                    this.email = email
                    disposables.value = it
                },
                { disposables.value = it }
            )
        addDisposable(disposable)
    }

}
