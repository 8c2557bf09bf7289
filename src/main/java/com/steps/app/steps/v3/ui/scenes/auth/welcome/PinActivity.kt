package com.steps.app.steps.v3.ui.scenes.auth.welcome

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen where the user enters the PIN sent during sign-up.
 */
class PinActivity : AppCompatActivity()
