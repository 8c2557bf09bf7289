/*
 * Holds the edit-name screen's map, its name before editing and the edited name, with LiveData for
 * name events, saving progress and closing.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.editMap

import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.domain.model.map.StMap
import gk.MapScreenEvents
import ip.EventLiveData
import lk.MapRepository
import app.sheet2.BaseViewModel

class EditMapNameViewModel(
    val mapRepository: MapRepository,
    val mapScreenEvents: MapScreenEvents
) : BaseViewModel() {

    val nameEvents = EventLiveData()
    val savingState = MutableLiveData(false)
    val closeEvents = EventLiveData()

    var map: StMap? = null
    var originalName: String? = null
    var name: String? = null
}
