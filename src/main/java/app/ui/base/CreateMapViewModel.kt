package app.ui.base

import app.analytics2.ContextProvider as AppsFlyerEvents
import app.analytics2.DispatchingReceiver2
import errorhandling.ErrorManager
import app.sheet2.StateViewModel
import models.MapRepository

/**
 * Starts with the button disabled, no loading and an empty title; the dependencies are public for
 * extension functions.
 */
class CreateMapViewModel(
    val mapRepository: MapRepository,
    val appsFlyerEvents: AppsFlyerEvents,
    val events: DispatchingReceiver2,
    val errorManager: ErrorManager
) : StateViewModel<CreateMapState, CreateMapResult>(CreateMapState(false, false, ""))
