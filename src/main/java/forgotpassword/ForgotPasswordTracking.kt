package forgotpassword

import app.analytics2.ForgotPasswordCancelClicked
import app.analytics2.ForgotPasswordResendEvent
import app.analytics2.SignupTracker
import kotlinx.coroutines.withContext

// The forgot-password screen's events, sent on the tracker's default dispatcher.

suspend fun SignupTracker.emitCancelClicked() = withContext(defaultDispatcher) {
    ForgotPasswordCancelClicked(this@emitCancelClicked).track()
}

/** The screen's back arrow leaves it as Cancel does, and is tracked as the cancel click. */
suspend fun SignupTracker.emitBackClicked() = emitCancelClicked()

suspend fun SignupTracker.emitForgotPasswordResend(email: String, buttonName: String) =
    withContext(defaultDispatcher) {
        ForgotPasswordResendEvent(email, buttonName, this@emitForgotPasswordResend).track()
    }
