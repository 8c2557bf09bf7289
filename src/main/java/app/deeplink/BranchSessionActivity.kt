/*
 * Runs a launcher coroutine each time the activity starts and bounds it with a 20-second timeout.
 * onStart launches two lifecycleScope coroutines: one runs ResolveDeepLinkLauncherCoroutine, and
 * the other waits, cancels that job and passes an empty JSONObject to eventSink. onNewIntent
 * starts a new session with a SearchPresenter callback when the branch_force_new_session extra is
 * true. onDestroy cancels both jobs.
 */
package app.deeplink

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.di2.HiltActivity
import app.core2.SearchPresenter
import app.util2.ProfileStyleHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class BranchSessionActivity : HiltActivity() {

    private var initSessionJob: Job? = null
    internal var forceNewSessionJob: Job? = null

    internal val eventSink: JsonEventSink =
        ProfileStyleHelper(24)

    override fun onDestroy() {
        super.onDestroy()
        forceNewSessionJob?.cancel()
        initSessionJob?.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the one that
        // launched the activity.
        setIntent(intent)
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            val sessionBuilder = ke.f_2.k(this)
            val branchReferralInitListener = SearchPresenter(this, 10)
            ke.a_2.n("InitSessionBuilder setting BranchReferralInitListener withCallback with $branchReferralInitListener")
            sessionBuilder.y = branchReferralInitListener
            sessionBuilder.x = true
            sessionBuilder.a()
        }
    }

    override fun onStart() {
        super.onStart()

        // Gives up on the session init after 20 seconds and emits an empty result
        forceNewSessionJob = lifecycleScope.launch {
            delay(20000L)
            initSessionJob?.cancel()
            eventSink.handleJson(JSONObject())
        }

        initSessionJob = lifecycleScope.launch {
            // The cast throws ClassCastException unless the concrete subclass is a
            // DeepLinkActivity.
            ResolveDeepLinkLauncherCoroutine(this@BranchSessionActivity as DeepLinkActivity)()
        }
    }
}
