/*
 * An action carrying an AppError; the dialog shows its error label on receiving it.
 */
package app.userprofile.dialog

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error : AppError) : UserProfileViewModel.Action()
typealias ErrorAction = Error
