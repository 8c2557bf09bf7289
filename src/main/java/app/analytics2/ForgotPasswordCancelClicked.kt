package app.analytics2

import com.bumptech.glide.d_2

/** Tracks the forgot-password screen's cancel button. */
class ForgotPasswordCancelClicked(private val signUpTracker: SignupTracker) {
    fun track() = d_2.l0(signUpTracker.client, "app_forgot_password_screen_cancel_button_click")
}
