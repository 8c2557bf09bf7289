/*
 * Holds the privacy-editing screen's state and tracks whether the chosen privacy differs from the
 * map's starting privacy.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.editMap.privacy

import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.domain.model.map.StMap
import gk.MapScreenEvents
import lk.MapRepository
import app.sheet2.BaseViewModel
import sm.Privacy

class EditMapPrivacyViewModel(
    val mapRepository: MapRepository,
    val mapScreenEvents: MapScreenEvents
) : BaseViewModel() {

    val selectedPrivacy = MutableLiveData<Privacy>()
    val hasChanges = MutableLiveData(false)
    val closeEvents = MutableLiveData<Unit>()

    var map: StMap? = null
    var originalPrivacy: Privacy? = null
    var privacyName: String? = null

    /**
     * Call this after selectedPrivacy or originalPrivacy changes. Two nulls count as no change.
     */
    fun updateHasChanges() {
        hasChanges.value = selectedPrivacy.value != originalPrivacy
    }
}
