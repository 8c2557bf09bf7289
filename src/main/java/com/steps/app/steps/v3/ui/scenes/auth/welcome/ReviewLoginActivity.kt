package com.steps.app.steps.v3.ui.scenes.auth.welcome

import androidx.appcompat.app.AppCompatActivity

/**
 * The login screen opened when the login options are not shown.
 */
class ReviewLoginActivity : AppCompatActivity()
