package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.steps.app.steps.v3.ui.scenes.auth.welcome.OnBoardingWelcomeActivity
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The activity a link or a push tap opens. BranchSessionActivity resolves the Branch session and
 * the Facebook deferred link and hands the result to deepLinkHandler; DeepLinkViewModel routes it
 * with the intent's extras, and this opens the screen it routes to: the home screen when logged
 * in, otherwise the welcome flow.
 */
abstract class DeepLinkActivity : BranchSessionActivity(), JsonEventSink {
    private val viewModel: DeepLinkViewModel by viewModels()

    val deepLinkHandler: JsonEventSink
        get() = this

    override fun handleJson(obj1: JSONObject?) {
        viewModel.handleDeepLink(null, null, obj1 ?: JSONObject(), intent.extras)
    }

    override fun handleUri(uri: Uri) {
        viewModel.handleUrl(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when (action) {
                    is OpenBrowser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.link)))
                    is AlreadyLogined -> {
                        startActivity(Intent(this@DeepLinkActivity, MainActivity::class.java).putExtra("OBJECT", action.screenStack))
                        finish()
                    }
                    is StartWelcomeActivity -> {
                        startActivity(
                            Intent(this@DeepLinkActivity, OnBoardingWelcomeActivity::class.java)
                                .putExtra("OBJECT", action.screenStack)
                                .putExtra("SIGNUP_DATA", action.signupData)
                        )
                        finish()
                    }
                }
            }
        }
    }
}
