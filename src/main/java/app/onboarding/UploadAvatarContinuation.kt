/*
 * Prepares a picked avatar and adds it to the edit-profile changes. Done stays disabled while
 * prepareAttachment runs. Done is then re-enabled per canSave.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import kotlinx.coroutines.launch

fun EditProfileViewModel.uploadAvatar(avatar: AttachmentObject) {
    viewModelScope.launch {
        updateState {
            copy(isDoneEnabled = false)
        }
        // The prepared result goes into localCompressedUrl, which AvatarStateReducer prefers over
        // fileUri.
        avatar.localCompressedUrl = mediaStorageRepository.prepareAttachment(attachment = avatar)

        currentChanges = currentChanges?.copy(
            imageAttachment = avatar
        )
        updateState {
            copy(
                userImageUri = avatar.fileUri,
                shouldShowShimmer = true,
                isDoneEnabled = canSave()
            )
        }
    }
}
