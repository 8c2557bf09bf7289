/*
 * Holds the map-settings screen's LiveData for each setting, for loading, saving and errors. It
 * also reports to analytics which settings item was clicked.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.editMap

import androidx.lifecycle.JsonHelper
import androidx.lifecycle.MutableLiveData
import aq.AnalyticsLogger
import com.steps.app.steps.v3.domain.model.map.StMap
import gk.MapScreenEvents
import hk.MapScreenEventsTracker
import ik.MapNameParam
import ip.EventLiveData
import jt.Logger
import lk.MediaStorageRepository
import lk.MapRepository
import app.sheet2.BaseViewModel
import org.json.JSONException
import org.json.JSONObject

class EditMapViewModel(
    val mapRepository: MapRepository,
    val mediaStorageRepository: MediaStorageRepository,
    val mapScreenEvents: MapScreenEvents
) : BaseViewModel() {

    val titleEvents = EventLiveData()
    val descriptionEvents = EventLiveData()
    val privacyEvents = EventLiveData()
    val imageEvents = EventLiveData()
    val deleteEvents = EventLiveData()
    val loadingState = MutableLiveData<Boolean>()
    val saveEvents = EventLiveData()
    val errorState = MutableLiveData<String>()

    var map: StMap? = null
        set(value) {
            field = value
        }

    /**
     * Does nothing until map is set. Builds a JSON payload from the map's name and id plus the
     * clicked item, then logs it under a fixed event name. A JSONException is only logged, so that
     * click is not reported.
     */
    fun trackItemClicked(itemClicked: String) {
        val currentMap = map ?: return
        val mapName = MapNameParam(currentMap.name, currentMap.id)
        // The cast requires the injected events object to be a MapScreenEventsTracker. Any other
        // type throws ClassCastException here.
        val tracker = mapScreenEvents as MapScreenEventsTracker
        try {
            val json = JSONObject()
            mapName.addTo(json)
            JsonHelper.putValue(json, "item_clicked", itemClicked)
            AnalyticsLogger.logEvent(tracker.analytics, "app_mapScreen_mapSettings_itemClicked", json)
        } catch (e: JSONException) {
            Logger.e(e)
        }
    }

}
