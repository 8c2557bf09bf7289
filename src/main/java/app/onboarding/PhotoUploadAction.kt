package app.onboarding

import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject

class PhotoUploadAction(
  private val viewModel: OnboardingPhotoViewModel,
  private val attachment: AttachmentObject
) {

  /**
   * Mutates the given attachment in place, so the state and a later upload both carry the
   * compressed uri.
   */
  suspend fun execute() {
    // Prepare the attachment, e.g. compress the image, and keep the uri of the compressed file.
    val preparedAttachment = viewModel.mediaStorageRepository.prepareAttachment(attachment)

    attachment.localCompressedUrl = preparedAttachment

    // Remember the selected attachment and put it into the state.
    viewModel.selectedAttachment = attachment
    viewModel.updateState(AvatarStateReducer.InitialRevert(attachment))
  }

}
