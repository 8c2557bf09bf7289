package com.steps.app.steps.v3.ui.scenes.auth.welcome

import androidx.appcompat.app.AppCompatActivity

/**
 * The welcome screen that a signed-out start and the welcome action open.
 */
class WelcomeActivity : AppCompatActivity()
