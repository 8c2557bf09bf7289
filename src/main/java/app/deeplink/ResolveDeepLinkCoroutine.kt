/*
 * Finds the link that opened the app by running the Facebook deferred-link fetch and the Branch
 * session start in parallel and waiting for both. A Branch error is reported through the
 * activity's error manager. Routing then passes either the Facebook target URI or the Branch
 * referring params to the activity's deep-link handler.
 */
package app.deeplink

import android.net.Uri
import com.facebook.applinks.AppLinkData
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import app.errors.handleError
import helpers.isStepsDeepLink
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ResolveDeepLinkCoroutine(private val activity: DeepLinkActivity) {
  suspend operator fun invoke() {
    coroutineScope {
      val firstSessionCoroutine = async {
        FacebookDeferredLinkCoroutine(activity).invoke()
      }

      val branchStartCoroutine = async {
        BranchInitCoroutine(activity).invoke()
      }

      // Routing waits for both results, so it is only as fast as the slower source.
      val appLinkData: AppLinkData? = firstSessionCoroutine.await()
      val (referringParams, error) = branchStartCoroutine.await()

      val deepLink: Uri? = appLinkData?.targetUri

      if (error != null) {
        // The cast requires ErrorManagerImpl; any other error manager throws ClassCastException.
        activity.errorManager.handleError(
          (activity.errorManager as ErrorManagerImpl).createError(AppError.UnknownError::class, error.message)
        )
      }

      firstSessionCoroutine.cancel()
      branchStartCoroutine.cancel()
      // The activity's forced new-session job is cancelled before routing starts.
      activity.forceNewSessionJob?.cancel()

      // A Facebook deferred app link wins over the Branch referring params
      when {
        deepLink != null && deepLink.isStepsDeepLink -> activity.deepLinkHandler.handleUri(deepLink)
        else -> activity.deepLinkHandler.handleJson(referringParams)
      }
    }
  }
}
