/*
 * Reset-password view model that holds its injected helpers and a statusLiveData typed Any, so any
 * kind of status value can be posted to the screen.
 */
package com.steps.app.steps.v3.ui.scenes.auth.resetPassword

import androidx.lifecycle.MutableLiveData
import fk.MixpanelHelper
import gk.LoginEvents
import lk.AuthRepository
import app.sheet2.BaseViewModel
import ok.SharedPreferencesHelper

class ResetPasswordViewModel(
    private val authRepository: AuthRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val mixpanelHelper: MixpanelHelper,
    private val loginEvents: LoginEvents
) : BaseViewModel() {

    val statusLiveData = MutableLiveData<Any>()
}
