/*
 * Holds the edit-description screen's original and edited text, plus LiveData for description
 * events, saving progress (which starts as false) and closing.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.editMap.description

import androidx.lifecycle.MutableLiveData
import gk.MapScreenEvents
import ip.EventLiveData
import lk.MapRepository
import app.sheet2.BaseViewModel

class EditMapDescriptionViewModel(
    val mapRepository: MapRepository,
    val mapScreenEvents: MapScreenEvents
) : BaseViewModel() {

    val descriptionEvents = EventLiveData()
    val savingState = MutableLiveData(false)
    val closeEvents = EventLiveData()

    var description: String? = null
    var originalDescription: String? = null
}
