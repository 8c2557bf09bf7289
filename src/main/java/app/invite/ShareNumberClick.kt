/*
 * Action telling the fragment to send an invite to one phone number.
 */
package app.invite

import app.invite.ChoosePhoneNumberViewModel as InviteFriendsByContactsViewModel

data class ShareNumberClick(val phone: String) : InviteFriendsByContactsViewModel.Action()
