package app.onboarding

import q4.x_2

/**
 * Navigation effect pairing the avatar-changed flag with a work request.
 */
data class UploadImage(
    val avatarWasChanged: Boolean,
    val workerRequest: x_2
) : NavigationEffect
