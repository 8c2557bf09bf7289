/*
 * Holds the state a location picker observes: a list of LocationState, a LocationState event, the
 * last error, a loading flag and the current selection, all set by callers because no method here
 * changes them.
 */
package com.steps.app.steps.v3.ui.scenes.search.location

import androidx.lifecycle.MutableLiveData
import ip.EventLiveData
import gk.GeneralSearchEvents
import lk.LocationRepository
import mk.BaseViewModel
import pn.LocationState

class LocationViewModel(
    val locationRepository: LocationRepository,
    val generalSearchEvents: GeneralSearchEvents
) : BaseViewModel(0) {

    val locationsLiveData = MutableLiveData<List<LocationState>>()
    val locationSubject = EventLiveData<LocationState>()
    val errorLiveData = MutableLiveData<Throwable>()
    val loadingLiveData = MutableLiveData<Boolean>()

    var selectedLocation: LocationState? = null

}
