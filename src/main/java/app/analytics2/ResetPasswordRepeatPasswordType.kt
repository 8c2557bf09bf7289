package app.analytics2

import com.bumptech.glide.d_2

/** Tracks typing in the reset-password screen's repeat-password field. */
class ResetPasswordRepeatPasswordType(private val signUpTracker: SignupTracker) {
    fun track() = d_2.l0(signUpTracker.client, "app_reset_password_screen_repeat_password_type")
}
