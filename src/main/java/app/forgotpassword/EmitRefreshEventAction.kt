/*
 * Tracks a ResetPasswordRepeatPasswordType event with the view model's tracker, switching to the
 * tracker's default dispatcher first.
 */
package app.forgotpassword

import app.analytics2.ResetPasswordRepeatPasswordType
import kotlinx.coroutines.withContext

class EmitRefreshEventAction(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke() = withContext(viewModel.loginEvents.defaultDispatcher){
        ResetPasswordRepeatPasswordType(viewModel.loginEvents).track()
    }
}
