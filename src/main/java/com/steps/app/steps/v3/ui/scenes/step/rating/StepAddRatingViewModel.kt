/*
 * A rating-entry view model whose screenEvents argument is a plain constructor parameter, not a
 * property, so only init can use it.
 */
package com.steps.app.steps.v3.ui.scenes.step.rating

import androidx.lifecycle.MutableLiveData

import events.AnalyticsEvents

import app.sheet2.BaseViewModel

class StepAddRatingViewModel(
    screenEvents: AnalyticsEvents
) : BaseViewModel() {

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        ArrayList<Any>()
    }

}
