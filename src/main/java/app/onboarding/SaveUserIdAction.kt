/*
 * Records the Continue click and whether a photo was chosen, on the tracker's default dispatcher,
 * only when the sign-up response has a user id.
 */
package app.onboarding

import app.analytics2.TrackPhotoUploadContinueClicked
import kotlinx.coroutines.withContext

internal class SaveUserIdAction(
  private val viewModel: OnboardingPhotoViewModel,
  private val hasPhoto: Boolean
) {

  suspend fun execute() {
    viewModel.signUpSource?.response?.user?.id?.let {
      withContext(viewModel.onboardingEvents.defaultDispatcher) {
        TrackPhotoUploadContinueClicked(it, hasPhoto, viewModel.onboardingEvents).track()
      }
    }
  }

}
