/*
 * Turns the callback-based Branch session start into a suspend call. The session builder gets a
 * listener that resumes once with the resolved properties and error as a pair, then receives the
 * intent's link data, and init is called last.
 */
package app.deeplink

import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

class BranchInitCoroutine(
    private val activity: DeepLinkActivity
) {
    suspend operator fun invoke() = suspendCancellableCoroutine<Pair<JSONObject?, BranchError?>> { continuation ->
        val branch = Branch.sessionBuilder(activity)
        branch.withCallback(Branch.BranchReferralInitListener { properties, error ->
          if (continuation.isCancelled) return@BranchReferralInitListener
          if (continuation.isCompleted) return@BranchReferralInitListener

          continuation.resume(properties to error)
        })

        val data = activity.intent.data
        branch.withData(data)
        branch.init()
    }
}
