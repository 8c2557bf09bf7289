/*
 * Wraps the callback-based fetch of a deferred Facebook app link into a suspend call that resumes
 * with the fetched data, which may be null.
 */
package app.deeplink

import com.facebook.applinks.AppLinkData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FacebookDeferredLinkCoroutine(private val activity: DeepLinkActivity) {
    suspend operator fun invoke() = suspendCancellableCoroutine<AppLinkData?> { continuation ->
        AppLinkData.fetchDeferredAppLinkData(activity) { appLinkData ->
            continuation.resume(appLinkData)
        }
    }
}
