/*
 * Navigation effect carrying a work request and an avatar-changed flag.
 */
package app.onboarding

import androidx.work.WorkRequest

data class UploadImage(
    val avatarWasChanged: Boolean,
    val workerRequest: WorkRequest
) : NavigationEffect
