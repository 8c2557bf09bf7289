package com.steps.app.steps.v3.ui.scenes.step.rating

import androidx.lifecycle.MutableLiveData

import events.AnalyticsEvents

import base.BaseViewModel

class StepAddRatingViewModel(
    screenEvents: AnalyticsEvents
) : BaseViewModel(0) {

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        ArrayList<Any>()
    }

}
