/*
 * Holds analytics events and an integer camera state with no starting value.
 */
package com.steps.app.steps.v3.ui.scenes.gallery.cam

import androidx.lifecycle.f0_2
import app.sheet2.BaseViewModel
import events.AnalyticsEvents

class CameraViewModel(
    val events: AnalyticsEvents
) : BaseViewModel() {
    val cameraState = f0_2<Int>()
}
