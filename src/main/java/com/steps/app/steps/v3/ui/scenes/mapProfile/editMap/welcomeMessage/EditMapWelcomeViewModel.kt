/*
 * Holds the editing state for a map's welcome message: the message, map, title and saved flag
 * start as null, isSaveEnabled starts false, and save, error and close outcomes are exposed as
 * one-shot SingleLiveEvent streams.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.editMap.welcomeMessage

import androidx.lifecycle.f0_2

import app.sheet2.BaseViewModel

import com.steps.app.steps.v3.domain.model.map.StMap

import events.MapScreenEvents

import livedata.SingleLiveEvent

import repository.MapRepository

class EditMapWelcomeViewModel(
    val mapRepository: MapRepository,
    val mapScreenEvents: MapScreenEvents
    ) : BaseViewModel() {
    var welcomeMessage: String? = null
    var map: StMap? = null
    var title: String? = null
    var isSaved: Boolean? = null
    val saveEvents = SingleLiveEvent();
    val errorEvents = SingleLiveEvent()
    val isLoading = f0_2()
    val isSaveEnabled = f0_2(false)
    val closeEvents = SingleLiveEvent()
}
