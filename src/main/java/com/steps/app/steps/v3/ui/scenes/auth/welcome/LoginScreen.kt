package com.steps.app.steps.v3.ui.scenes.auth.welcome

import androidx.fragment.app.DialogFragment

/** The login options sheet of the welcome flow, shown under LOGIN_SCREEN. */
class LoginScreen : DialogFragment()
