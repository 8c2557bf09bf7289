/*
 * Exposes a step and its profile to a screen through LiveData: step, profile and rating values,
 * error, success and progress signals, and an EventLiveData channel.
 */
package com.steps.app.steps.v3.ui.scenes.step.moreInfo

import androidx.lifecycle.MutableLiveData

import com.steps.app.steps.v3.domain.model.step.Step

import profile.StepProfile

import livedata.EventLiveData

import repository.StepRepository

import app.sheet2.BaseViewModel

import settings.ProfileSettings

class StepProfileHPAWViewModel(
    val stepRepository: StepRepository
) : BaseViewModel() {

    /**
     * Both fields start null and nothing in this class assigns them, so callers set them and
     * readers must handle null.
     */
    var stepProfile: StepProfile? = null
    var profileSettings: ProfileSettings? = null

    val stepLiveData = MutableLiveData<Step>()
    val profileLiveData = MutableLiveData<StepProfile>()
    val ratingLiveData = MutableLiveData<Any>()

    val errorLiveData = MutableLiveData<Throwable>()
    val successLiveData = MutableLiveData<Unit>()
    val progressLiveData = MutableLiveData<Boolean>()

    val eventChannel = EventLiveData<Any>()


}
