package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.steps.app.steps.v3.ui.scenes.auth.welcome.OnBoardingWelcomeActivity
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.launch

/**
 * The activity a link or a push tap opens: BranchSessionActivity resolves the Branch session, the
 * Facebook deferred link and the intent extras, DeepLinkViewModel routes them, and this opens the
 * screen it routes to: the home screen when logged in, otherwise the welcome flow.
 */
abstract class DeepLinkActivity : BranchSessionActivity() {
    val deepLinkHandler: DeepLinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            deepLinkHandler.actions.collect { action ->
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
