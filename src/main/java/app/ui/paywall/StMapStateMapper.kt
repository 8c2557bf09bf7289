/*
 * Copies fields of a loaded map into one of several screen states, chosen by kind. The mapper is
 * handed to updateState as a function, and each branch casts its input to the state type it
 * expects before copying. The caller must pair kind with the matching state type, or the cast
 * throws ClassCastException.
 */
package app.ui.paywall

import app.community.State
import app.syrarix.InsightState
import app.map.welcome.EditMapWelcomeViewModel.State as EditMapWelcomeState
import app.mapdescription.EditMapDescriptionState
import app.mapedit.MapEditState
import app.mapedit.State as ViewState
import com.steps.app.steps.v3.ui.model.map.StMap

class StMapStateMapper(
    private val map: StMap,
    private val kind: Int,
) : Function1<Any, Any> {
    /**
     * Kind 0 serves the welcome settings screen. Any kind outside 0 to 5 falls to the insight
     * branch, which stores the whole map.
     */
    override fun invoke(o: Any): Any = when (kind) {
        // If the map has no welcome settings, the message becomes empty and sendAutomatically
        // becomes false.
        0 -> (o as WelcomeMessageSettingsState).copy(
            mapName = map.name.orEmpty(),
            settings = WelcomeMessageSettingsModel(
                map.welcomeMessageSettings?.body.orEmpty(),
                map.welcomeMessageSettings?.sendAutomatically ?: false,
            ),
        )
        1 -> (o as ViewState).copy(text = map.name ?: "")
        2 -> (o as MapEditState).copy(
            mapName = map.name.orEmpty(),
            mapDescription = map.description.orEmpty(),
            mapImage = map.image,
            localMapImage = map.localImage,
        )
        // Reloading the description always turns saving off until a new edit.
        3 -> (o as EditMapDescriptionState).copy(
            isSaveEnabled = false,
            text = map.description.orEmpty(),
        )
        // Mask 4 keeps saveEnabled.
        4 -> State.copy(o as State, map.isSecret == false, !map.isGuide(), false, 4)
        5 -> (o as EditMapWelcomeState).copy(
            mapWelcomeMessage = map.welcomeMessageSettings?.body,
            mapWelcomeSendAutomatically = map.welcomeMessageSettings?.sendAutomatically ?: false,
        )
        else -> (o as InsightState).copy(liveMap = map)
    }
}
