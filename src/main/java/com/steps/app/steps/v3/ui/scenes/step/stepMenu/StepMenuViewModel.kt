/*
 * Holds the step menu's state: untyped menu and action LiveData, plus a selected step and
 * position, both null until a caller sets them.
 */
package com.steps.app.steps.v3.ui.scenes.step.stepMenu

import androidx.lifecycle.MutableLiveData

import com.steps.app.steps.v3.domain.model.step.Step

import app.sheet2.BaseViewModel

class StepMenuViewModel : BaseViewModel() {

    val menuState = MutableLiveData<Any>()
    val actionState = MutableLiveData<Any?>()

    var selectedStep: Step? = null
    var selectedPosition: Int? = null
}
