/*
 * View model for a step component, holding private button-state LiveData.
 */
package com.steps.app.steps.v3.ui.scenes.step

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommonComponentViewModel : ViewModel() {
    private val _buttonStateComponentState = MutableLiveData<Any?>()
}
