/*
 * Holds state transforms for the avatar screen, written as functions from state to state.
 * AvatarStateReducer sets the hide-choice button text and the new image. InitialRevert only swaps
 * the image.
 */
package app.onboarding

import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject

class AvatarStateReducer(private val avatar: AttachmentObject) :
    (ChangeUserAvatarState) -> ChangeUserAvatarState {

    override fun invoke(state: ChangeUserAvatarState): ChangeUserAvatarState {
        // The image prefers the compressed local copy and falls back to the original fileUri when
        // no compressed copy exists.
        return state.copy(
            buttonText = R.string.onboarding_change_avatar_button_hide_hoice,
            image = avatar.localCompressedUrl ?: avatar.fileUri
        )
    }

    /** Only swaps the shown image, keeping the current button text. */
    class InitialRevert(
        private val avatar: AttachmentObject
    ) : (ChangeUserAvatarState) -> ChangeUserAvatarState {

        override fun invoke(state: ChangeUserAvatarState): ChangeUserAvatarState {
            return state.copy(
                image = avatar.localCompressedUrl ?: avatar.fileUri
            )
        }
    }
}
