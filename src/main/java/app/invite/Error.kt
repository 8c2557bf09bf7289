/*
 * Wraps an AppError as a view-model action; the fragment answers it with a toast.
 */
package app.invite

import app.invite.ChoosePhoneNumberViewModel as InviteFriendsByContactsViewModel
import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError): InviteFriendsByContactsViewModel.Action()
