package com.steps.app.steps.v3.ui.scenes.auth.welcome

/** Turns a payment error into the text the welcome flow shows: the message itself. */
object ErrorAdapter {
    fun getError(error: String): String = error
}
