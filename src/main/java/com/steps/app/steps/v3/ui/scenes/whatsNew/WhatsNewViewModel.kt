/*
 * Forwards each What's New page change to OnboardingEvents in a coroutine on viewModelScope, so
 * pending reports end when the view model is cleared.
 */
package com.steps.app.steps.v3.ui.scenes.whatsNew

import androidx.lifecycle.viewModelScope
import app.sheet2.BaseViewModel
import ds.q0_2
import events.OnboardingEvents
import kotlinx.coroutines.launch

class WhatsNewViewModel(private val events: OnboardingEvents) :
    BaseViewModel() {

    var source : String? = null
    fun onPageChanged(currentPosition: Int) {
        viewModelScope.launch(q0_2.b) {
            events.onWhatsNewPageChanged(currentPosition)
        }
    }


}
