/*
 * Holds state for a profile slider dialog. A SliderSource, separate slots for a load and a save
 * subscription, LiveData for the slider's value, loading flag and error, and one-shot slider
 * events are declared here. The class body gives them no initial values.
 */
package com.steps.app.steps.v3.ui.scenes.userProfile.profileDialog

import android.app.Application

import androidx.lifecycle.MutableLiveData

import events.UserProfileEvents

import slider.SliderSource

import hq.c_2

import livedata.EventLiveData

import work.WorkManagerScheduler

import repository.UserRepository

import userdata.UserProfileRepository

import base.BaseViewModel

class UserSliderViewModel(
    private val userRepository: UserRepository,
    private val userProfileRepository: UserProfileRepository,
    private val userProfileEvents: UserProfileEvents,
    private val workManager: WorkManagerScheduler,
    private val context: Application
) : BaseViewModel(0) {

    /**
     * The two subscription fields are public and mutable, so any code holding the view model can
     * replace or clear them.
     */
    var loadSubscription  : c_2? = null
    var saveSubscription  : c_2? = null
    var sliderSource      : SliderSource? = null
    val sliderValue       : MutableLiveData<Any?> = MutableLiveData()
    val sliderLoading     : MutableLiveData<Any?> = MutableLiveData()
    val sliderError       : MutableLiveData<Any?> = MutableLiveData()
    val sliderEvents      : EventLiveData<Any?>   = EventLiveData()

}
