package com.steps.app.steps.v3.ui.scenes.splash

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.deeplink.DeepLinkActivity
import app.splash.SplashPreDrawListener
import app.splash.TaggedDispatcher
import screen.SplashController

/**
 * The launcher. The splash stays up (its keep condition holds every draw back) while the start
 * is resolved; SplashViewModel reads the first-start flag and starts billing on creation.
 */
class StartActivity : DeepLinkActivity() {
    val splashViewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashViewModel.firstStartState
        val content = findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            SplashPreDrawListener(SplashController(TaggedDispatcher(1)), content, 0)
        )
    }

    companion object {
        const val ZERO = 0
    }
}
