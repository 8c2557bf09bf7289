/*
 * Holds the settings screen state, which starts as non-metric with an empty version string. It
 * also exposes the user repository, screen-show events and menu tracker that the fragment and
 * extension functions use.
 */
package app.settings

import app.analytics2.MenuTracker
import app.analytics2.DispatchingReceiver2 as SettingScreenShowLogger
import app.settings2.MeasureSystemRepository
import app.sheet2.StateViewModel
import app.swipe.ObservableLiveData
import models.UserRepository

class SettingsViewModel(
    val userRepository: UserRepository,
    private val measureSystemRepository: MeasureSystemRepository,
    val screenShowEvents: SettingScreenShowLogger,
    val events: MenuTracker,
) : StateViewModel<State, Nothing>(
    State(
        isMetrics = false,
        ""
    )
) {

    // Observed by the fragment, which closes itself when this emits.
    val eventChannel = ObservableLiveData<Boolean>()


    init {

        // Replaces the empty initial version string with the repository's value as soon as the
        // view model is constructed.
        updateState {
            copy(versionString = userRepository.getVersionString())
        }

    }

}
