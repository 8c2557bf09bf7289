/*
 * View model for email login. It holds its injected repositories and helpers and exposes one event
 * stream, disposables, for the screen to observe.
 */
package com.steps.app.steps.v3.ui.scenes.auth.login.withEmail

import fk.MixpanelHelper
import hj.FlyerEvents
import ip.EventLiveData
import j8.WorkManagerScheduler
import lk.AuthRepository
import lk.FeatureFlagsRepository
import app.sheet2.BaseViewModel

class LoginWithEmailViewModel(
    private val authRepository: AuthRepository,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val mixpanelHelper: MixpanelHelper,
    private val flyerLoginEvents: FlyerEvents,
    private val workManager: WorkManagerScheduler
) : BaseViewModel() {

    val disposables: EventLiveData = EventLiveData()

}
