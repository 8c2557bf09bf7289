/*
 * Avatar screen state: loading flag, button text resource, shown image.
 */
package app.onboarding

import android.net.Uri

data class ChangeUserAvatarState(
    val showLoading: Boolean,
    val buttonText: Int,
    val image: Uri?
)
