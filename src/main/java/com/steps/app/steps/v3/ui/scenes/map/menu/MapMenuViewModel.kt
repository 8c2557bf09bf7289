/*
 * Exposes a map repository and an observable menu state of any type to the map menu screen.
 */
package com.steps.app.steps.v3.ui.scenes.map.menu

import androidx.lifecycle.MutableLiveData
import models.MapRepository
import app.sheet2.BaseViewModel

class MapMenuViewModel(
    val mapRepository: MapRepository
) : BaseViewModel() {

    val menuState = MutableLiveData<Any>()

}
