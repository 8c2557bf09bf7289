/*
 * Gives the root map screen a single-shot event stream for observers.
 */
package com.steps.app.steps.v3.ui.scenes.map.root

import ip.SingleLiveEvent
import app.sheet2.BaseViewModel

class RootMapViewModel : BaseViewModel() {

    val rootEvents = SingleLiveEvent<Any>()
}
