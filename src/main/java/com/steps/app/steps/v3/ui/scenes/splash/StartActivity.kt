package com.steps.app.steps.v3.ui.scenes.splash

import android.os.Bundle
import app.deeplink.DeepLinkActivity
import app.splash.SplashPreDrawListener
import app.splash.TaggedDispatcher
import screen.SplashController

/**
 * The launcher. The splash stays up (its keep condition holds every draw back) while
 * DeepLinkActivity resolves the start and opens the screen it routes to.
 */
class StartActivity : DeepLinkActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = window.decorView
        content.viewTreeObserver.addOnPreDrawListener(
            SplashPreDrawListener(SplashController(TaggedDispatcher(1)), content, 0)
        )
    }

    companion object {
        const val ZERO = 0
    }
}
