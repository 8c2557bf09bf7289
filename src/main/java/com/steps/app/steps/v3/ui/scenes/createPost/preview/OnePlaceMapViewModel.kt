/*
 * Keeps, for a one-place map screen, a settable open request and preview state, both null until
 * assigned.
 */
package com.steps.app.steps.v3.ui.scenes.createPost.preview

import app.sheet2.BaseViewModel

import events.AnalyticsEvents

import previewmodel.PlaceOpenRequest
import previewmodel.PreviewState

class OnePlaceMapViewModel(private val events: AnalyticsEvents) : BaseViewModel<OnePlaceMapState, OnePlaceMapEffect>() {
    var openRequest: PlaceOpenRequest? = null
    var previewState: PreviewState? = null
}
