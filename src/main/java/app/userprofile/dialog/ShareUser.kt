/*
 * An action carrying share info, which the dialog hands to the share view model.
 */
package app.userprofile.dialog

import app.share2.ShareInfo

data class ShareUser(val shareObject : ShareInfo) : UserProfileViewModel.Action()
