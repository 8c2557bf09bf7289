package com.steps.app.steps.v3.ui.scenes.auth.welcome

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen where a new user enters a name during sign-up.
 */
class UserNameActivity : AppCompatActivity()
