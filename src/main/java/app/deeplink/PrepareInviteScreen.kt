/*
 * Gathers the invite's welcome-screen data and then sends a StartWelcomeActivity action. It first
 * enqueues a VideoPreloadWorker, then starts up to three async fetches and awaits all of them, so
 * the slowest one sets the wait. On the IO dispatcher it builds a WelcomePreview and looks up the
 * payment status for a premium invite map. The action carries a copy of the stack flagged as from
 * an invite.
 */
package app.deeplink

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import app.billing.PaidState
import com.steps.app.steps.v3.data.worker.VideoPreloadWorker
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.model.map.MapInvite
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import onboarding.SignUpData

internal suspend fun CoroutineScope.prepareInviteScreen(
    viewModel: DeepLinkViewModel,
    videoUrl: String?,
    videoUrlOld: String?,
    inviteUrl: String?,
    screenStack: ScreenStack
) {
    // Resolve the welcome video and preload it in the background
    val parsedVideoUri = viewModel.firebaseStorage.getDownloadUrl(videoUrl != null)
    val videoWorkManager = viewModel.workManager
    val videoUri = parsedVideoUri.toString()
    val videoUserSkipUrl = Data.Builder().putString("video_url", videoUri).build()
    videoWorkManager.enqueue(
        OneTimeWorkRequestBuilder<VideoPreloadWorker>().setInputData(videoUserSkipUrl).build()
    )

    // Load the invite, the inviter preview and the onboarding coordinates in parallel
    val inviteData = if ((videoUrl != null && videoUrl.length > 0) || (videoUrlOld != null && videoUrlOld.length > 0)) {
        async {
            viewModel.additionalRepository.fetchWithFallback(
                mapKey = videoUrl ?: "",
                fallbackIp = videoUrlOld ?: ""
            )
        }
    } else null

    val userRefId = inviteUrl
    val watchEndpoints = if (userRefId != null && userRefId.isNotEmpty()) {
        async {
            viewModel.userRepository.getInvitePreview(userRefId = userRefId)
        }
    } else null

    val userPreviewData = async {
        viewModel.additionalRepository.fetchIpLocation("get_coordinates_for_onboarding_process")
    }
    val initialUserData = inviteData?.await()
    val invitePreviewData = watchEndpoints?.await()
    // This is awaited only so the coordinates call completes first, and its result is not used.
    userPreviewData.await()

    // Throws ClassCastException if the fetched data is non-null and not a MapInvite.
    val likeOrFollowed = initialUserData?.data as MapInvite?
    val watchEntry = invitePreviewData?.data

    val appPreviewData = withContext(viewModel.ioDispatcher) {
        val invitePreviewData2 = WelcomePreview(likeOrFollowed, watchEntry, videoUri)
        // With no invite map, the preview is returned with isPaidForMap left unset by this code.
        val mapModel = likeOrFollowed?.toStMap() ?: return@withContext invitePreviewData2
        // isPremium must be exactly true, so null counts as free, and a premium map with no
        // product ids gets NOT_PAID without a lookup.
        val paidForLocation = if (mapModel.isPremium == true && !mapModel.subscriptionProductIds.isEmpty()) {
            viewModel.paymentInApp.getMapPaymentStatus(map = mapModel)
        } else {
            PaidState.NOT_PAID
        }
        invitePreviewData2.isPaidForMap = paidForLocation
        invitePreviewData2
    }

    // copy leaves the caller's screenStack unmarked; only the welcome flow's copy is from an invite.
    val screenStackWithFlag = screenStack.copy(isFromInvite = true)
    viewModel.sendAction(
        StartWelcomeActivity(
            screenStack = screenStackWithFlag,
            signupData = SignUpData(appPreviewData)
        )
    )
}
