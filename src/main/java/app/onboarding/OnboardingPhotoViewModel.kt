/*
 * Drives the onboarding avatar screen: the user picks a gallery photo, sees it, and on Continue
 * hands it to a background upload job. Events come in through onEvent and leave as actions sent
 * with sendAction, while updateState keeps the loading flag, button label and preview image. The
 * selectedAttachment field is the shared switch: while it is null, Continue finalizes sign-up and
 * opens home; once a photo is set, Continue enqueues the upload instead. After the upload,
 * loadAvatars(true) clears the photo so that a following loadUser call takes the home path.
 */
package app.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics2.RemoteFlagsTracker
import app.analytics2.TrackPhotoUploadShown
import app.repository.AttachmentProcessor
import app.sheet2.StateViewModel
import app.signup.OpeningMapResolver
import auth.signup.SignUpSource
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.UpdateUserPhotoWorker
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class OnboardingPhotoViewModel(
  savedStateHandle: SavedStateHandle,
  internal val mediaStorageRepository: AttachmentProcessor,
  private val workManager: WorkManager,
  private val signUpInfoStore: OpeningMapResolver,
  internal val onboardingEvents: RemoteFlagsTracker,
  private val json: Json,
) : StateViewModel<ChangeUserAvatarState, NavigationEffect>(
  initialState = ChangeUserAvatarState(
    showLoading = false,
    buttonText = R.string.onboarding_choose_photo,
    image = null
  )
) {

  /**
   * Null when the saved state holds no SIGN_UP_SOURCE entry; then no analytics are tracked and
   * home opens with a null map.
   */
  internal val signUpSource: SignUpSource? = savedStateHandle["SIGN_UP_SOURCE"]
  internal var selectedAttachment: AttachmentObject? = null

  init {
    viewModelScope.launch {
      // Tracking starts one second after creation and runs only when the sign-up response carries
      // a user id.
      delay(1000)

      signUpSource?.response?.user?.id?.let {
        withContext(onboardingEvents.defaultDispatcher) {
          TrackPhotoUploadShown(it, onboardingEvents).track()
        }
      }
    }
  }

  fun onEvent(event: ChangeUserAvatarEvent) {
    when (event) {
      is AuthRequested -> sendAction(PickImage)
      is ChangeUserAvatarEvent.Nearby -> updateState { copy(showLoading = false) }

      is FolderMode -> {
        // With no photo waiting, sign-up is finalized and home opens with the returned map and
        // afterLoginOrSignup set to true.
        if (selectedAttachment == null) {
          viewModelScope.launch {
            val openingMap = if (signUpSource != null) {
              signUpInfoStore.finalizeSignUp(signUpSource.response)
            } else {
              signUpSource?.response?.openingMapFromServer()
            }
            sendAction(
              OpenHomeScreen(
                signUpInfoStore.signUpData.screenStack.copy(
                  mapId = openingMap,
                  afterLoginOrSignup = true
                )
              )
            )
          }
        } else selectedAttachment?.let { attachment ->
          selectedAttachment = attachment
          // The preview prefers the compressed copy set by PhotoUploadAction and falls back to the
          // original file uri.
          updateState {
            copy(
              image = attachment.localCompressedUrl ?: attachment.fileUri,
              buttonText = R.string.content_description_change_avatar_uploading
            )
          }
          updateState { copy(showLoading = true) }

          val hasImage = selectedAttachment != null
          // The worker gets the attachment as JSON under the key OBJECT_ID.
          val inputData = Data.Builder()
            .putString("OBJECT_ID", json.encodeToString(AttachmentObject.serializer(), attachment))
            .build()
          // The upload only runs while a network connection is available
          val workRequest = OneTimeWorkRequest.Builder(UpdateUserPhotoWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(inputData)
            .build()

          // The work is enqueued before UploadImage is sent, so the receiver gets a request that
          // WorkManager has already scheduled.
          workManager.enqueue(workRequest)
          sendAction(UploadImage(hasImage, workRequest))
        }

      }
      is StickerMode -> sendAction(Back)
    }
  }

  /** The photo picked in the gallery becomes the avatar: shown, and uploaded on Continue. */
  fun submitAvatar(media: ScaledLocalMedia) {
    selectedAttachment = media.toAttachmentObject()
    updateState { copy(image = selectedAttachment?.fileUri) }
  }

  /** Once the upload ended (AvatarUploadObserver): the photo sent no longer waits, and loading stops. */
  fun loadAvatars(forceRefresh: Boolean) {
    // Only a forced refresh drops the photo; otherwise a later Continue would enqueue the same
    // attachment again.
    if (forceRefresh) selectedAttachment = null
    updateState { copy(showLoading = false, buttonText = R.string.onboarding_choose_photo) }
  }

  /** Then the sign-up goes on as Continue does with no photo waiting: home. */
  fun loadUser() {
    // Does nothing while a photo is still set, so it cannot leave the screen before
    // loadAvatars(true) has cleared it.
    if (selectedAttachment == null) onEvent(FolderMode)
  }
}
