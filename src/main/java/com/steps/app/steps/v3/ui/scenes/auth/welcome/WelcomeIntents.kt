package com.steps.app.steps.v3.ui.scenes.auth.welcome

import android.content.Intent

/** Extra of the dashboard launch for the what's-new route. */
const val NO_DEFAULT = "NO_DEFAULT"

/** Tag of the login options sheet. */
const val LOGIN_SCREEN = "LOGIN_SCREEN"

/** The started screen replaces the welcome flow's task. */
fun Intent.startNewActivityIntent(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
