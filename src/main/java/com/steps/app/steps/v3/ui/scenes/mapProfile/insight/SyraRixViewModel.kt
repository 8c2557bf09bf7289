/*
 * Holds the state for a map insight screen: LiveData for map details and loading, event streams
 * for pins and errors, and the selected map and search query as mutable fields that callers set
 * directly.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.insight

import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.domain.model.map.StMap
import ip.EventLiveData
import lk.MapRepository
import gk.ShowEvents
import app.sheet2.BaseViewModel

class SyraRixViewModel(
  private val mapRepository: MapRepository,
  private val showEvents: ShowEvents

) : BaseViewModel() {
  val mapLiveData: MutableLiveData<MapDetails> = MutableLiveData()
  val loadingLiveData = MutableLiveData<Boolean>()
  val pinsEvents = EventLiveData<InfoWindow>()

  val errorEvents = EventLiveData<Unit>()

  var selectedMap: StMap? = null

  var searchQuery: String = ""
}
