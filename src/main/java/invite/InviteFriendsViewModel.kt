/*
 * Turns sheet events into analytics work and view actions. Each event launches its work in
 * viewModelScope and sends its action at once without waiting, so the fragment may act before the
 * logging finishes. Every permission outcome ends in OpenNextScreen with the map id that was read
 * at creation.
 */
package invite

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsWrapper
import app.preferences.PreferencesHelper
import app.sheet2.StateViewModel
import kotlinx.coroutines.launch

class InviteFriendsViewModel(
    savedStateHandle: SavedStateHandle,
    val preferencesHelper: PreferencesHelper,
    val events: AnalyticsWrapper
) : StateViewModel<Unit, ViewAction>(Unit) {
    val mapId: String?

    init {
        // This is null when the caller put no MAP_ID in the saved state. It is read before the key
        // is cleared below.
        mapId = savedStateHandle.get<String>("MAP_ID")

        viewModelScope.launch {
            SecondaryEventCoroutine(this@InviteFriendsViewModel).invoke()
        }
        savedStateHandle.clearSavedStateKey("MAP_ID")
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            InviteClicked -> {
                viewModelScope.launch {
                    PrimaryEventCoroutine(this@InviteFriendsViewModel).invoke()
                }
                sendAction(RequestContactsPermission)
            }
            MaybeLaterClicked -> {
                viewModelScope.launch {
                    QuaternaryEventCoroutine(this@InviteFriendsViewModel).invoke()
                }

                sendAction(CreationKeys)
            }
            PermissionDenied -> {
                viewModelScope.launch {
                    TertiaryEventCoroutine(this@InviteFriendsViewModel).invoke()
                }
                sendAction(OpenNextScreen(mapId))
            }
            // Two separate launches let the preference write and the logging run at the same time.
            // The supervisor job of viewModelScope keeps a failure in one from cancelling the
            // other.
            PermissionGranted -> {
                viewModelScope.launch {
                    ClearPreferencesCoroutine(this@InviteFriendsViewModel).invoke()
                }
                viewModelScope.launch {
                    QuinaryEventCoroutine(this@InviteFriendsViewModel).invoke()
                }
                sendAction(OpenNextScreen(mapId))
            }
            // The permanently-denied outcome logs nothing before it opens the next screen.
            AdminMenuItem -> {
                sendAction(OpenNextScreen(mapId))
            }
        }
    }
}
