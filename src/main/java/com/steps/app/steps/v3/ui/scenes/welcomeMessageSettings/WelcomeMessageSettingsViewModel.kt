/*
 * Holds the welcome message settings screen's state in LiveData fields. The two checks compare an
 * incoming value with the map currently held in currentMap.
 */
package com.steps.app.steps.v3.ui.scenes.welcomeMessageSettings

import androidx.lifecycle.MutableLiveData
import app.sheet2.BaseViewModel
import events.MapUpdatesEvents
import livedata.EventLiveData
import model.MapDetails
import repository.MapRepository

class WelcomeMessageSettingsViewModel(
    private val mapRepository: MapRepository,
    private val mapUpdatesEvents: MapUpdatesEvents
) : BaseViewModel() {

    val currentMap = EventLiveData<Any>()
    var mapId: String? = null
    val isLoading = MutableLiveData<Any>()
    val error = MutableLiveData<Any>()
    val closeEvent = EventLiveData<Any?>()
    val welcomeMessage = MutableLiveData<String>("")


    /**
     * With no map in currentMap the left side is null, so any non-null id counts as changed and a
     * null id does not.
     */
    fun isMapIdChanged(mapId: String?): Boolean {
        val map = currentMap.value as MapDetails?
        return map?.mapId != mapId
    }

    /**
     * With no map loaded this is always true, since null never equals a Boolean.
     */
    fun isWelcomeMessageEnabledChanged(welcomeMessageEnabled: Boolean): Boolean {
        val map = currentMap.value as MapDetails?
        return map?.welcomeMessageEnabled != welcomeMessageEnabled
    }
}
