package com.steps.app.steps.v3.ui.scenes.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.splash.SplashPreDrawListener
import app.splash.TaggedDispatcher
import screen.SplashController

/**
 * Takes a link intent behind the splash and forwards it, data and extras included, to
 * StartActivity, which resolves it.
 */
class IntentForwardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = window.decorView
        content.viewTreeObserver.addOnPreDrawListener(
            SplashPreDrawListener(SplashController(TaggedDispatcher(12)), content, 0)
        )
        startActivity(Intent(intent).setClass(this, StartActivity::class.java))
        finish()
    }

    companion object {
        const val ZERO = 0
    }
}
