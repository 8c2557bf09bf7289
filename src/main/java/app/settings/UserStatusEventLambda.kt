/*
 * Reports an invite-friend click with the cached user's general status, or null when no user is
 * cached.
 */
package app.settings

suspend fun SettingsViewModel.userStatusEventLambda(): Unit {
    events.inviteFriendClicked(userRepository.getCachedUser()?.userGeneralStatus)
}
