/*
 * Holds the state for editing a step's info: a nullable step that callers set, and untyped
 * LiveData for UI state and events.
 */
package com.steps.app.steps.v3.ui.scenes.step.moreInfo

import androidx.lifecycle.MutableLiveData

import com.steps.app.steps.v3.domain.model.step.Step

import worker.WorkManagerScheduler

import app.sheet2.BaseViewModel

class EditStepInfoViewModel(val workManager: WorkManagerScheduler) :
    BaseViewModel() {

    var step: Step? = null

    val uiState = MutableLiveData<Any>()
    val eventState = MutableLiveData<Any>()


}
