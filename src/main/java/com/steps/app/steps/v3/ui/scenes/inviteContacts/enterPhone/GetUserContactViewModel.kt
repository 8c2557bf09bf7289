/*
 * Holds a phone number and a country code, both seeded from the default country in CountryCodes.
 * Creating the view model immediately launches a UserContactTask in the background. resultState
 * and navigationEvent are exposed for the screen to observe.
 */
package com.steps.app.steps.v3.ui.scenes.inviteContacts.enterPhone

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import country.CountryCodes
import coroutine.CoroutineLauncher
import dispatcher.AppDispatchers
import enterphone.UserContactTask
import event.AppEvents
import livedata.SingleLiveEvent
import repository.ConfirmCodeRepository
import scope.ViewModelScopes

class GetUserContactViewModel(
    val events: AppEvents,
    val confirmCodeRepository: ConfirmCodeRepository
) : BaseViewModel(0) {

    /**
     * Starts as the default country's dialing code converted to text, not a full number.
     */
    var phoneNumber: String = CountryCodes.defaultCountry().phoneCode.toString()
        set(value) {
            field = value
        }

    var countryCode: String = CountryCodes.defaultCountry().countryCode
        set(value) {
            field = value
        }

    val resultState = MutableLiveData<Any>()
    val navigationEvent = SingleLiveEvent<Any>()

    init {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), AppDispatchers.background, 0, UserContactTask(null, this), 2)
    }
}
