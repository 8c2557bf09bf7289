/*
 * Handles the invite menu tap: reads the first-map-open flag once, forwards it as a LoadingChanged
 * action, then logs a tracked click and an invite-friend event with the user's status.
 */
package app.map.screen

import app.tracking.EventProperties
import kotlinx.coroutines.flow.first

internal class InviteAction(private val delegate: MapMenuDelegate) {
    suspend operator fun invoke() {
        val firstOpen = delegate.appPreferences.firstMapOpen().first()
        delegate.sendAction(LoadingChanged(firstOpen))
        delegate.mixpanelTileEvents.trackClick(
            null,
            EventProperties(null, null),
            null,
            null,
            null,
            "more_options",
            null,
            null,
            null,
            "appMenu_invite"
        )
        delegate.events.logInviteFriendClicked(delegate.userGeneralStatus())
    }
}
