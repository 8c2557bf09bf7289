/*
 * Action asking the fragment to open a share sheet for these phone numbers.
 */
package app.invite

import app.invite.ChoosePhoneNumberViewModel as InviteFriendsByContactsViewModel

data class ShareBottomSheetClick(val phones: List<String?>) : InviteFriendsByContactsViewModel.Action()
