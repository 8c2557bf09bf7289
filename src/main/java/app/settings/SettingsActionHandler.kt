/*
 * Turns each SettingsAction from the settings screen into a step on the fragment: closing it,
 * sharing an invite, opening a feedback email, or showing the account-removal dialog. It reaches
 * into the fragment's view model, resources and analytics helper. The fragment must therefore be
 * attached whenever this is invoked, since requireContext throws otherwise.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import app.share2.InviteFriendsShareInfo
import com.steps.app.steps.R
import app.interop.SharedHelpers

class SettingsActionHandler(private val fragment: SettingsFragment) :
    (SettingsAction) -> Unit {
    override fun invoke(event: SettingsAction) {
        when (event) {
            is BackClicked -> fragment.closeFragment()

            is InviteFriendAction -> {
                val shareViewModel = fragment.accountViewModel
                // The share info is set before shareGeneric runs, so the share uses the invite
                // message text.
                shareViewModel.updateShareInfo(
                    InviteFriendsShareInfo(fragment.requireContext().getString(R.string.invite_share_message))
                )
                shareViewModel.shareGeneric()

            }

            is EmailFeedbackAction -> {
                // Builds a mailto URI with the feedback address string as its path. Its body fills
                // the mail_body template with, in argument order: platform, version name, version
                // code, build type, device model, OS release, manufacturer and the analytics
                // distinct id.
                val intentUri = Uri.Builder()
                    .scheme("mailto")
                    .encodedPath(fragment.getString(R.string.email_steps_alt))
                    .appendQueryParameter(
                        "body", fragment.getString(
                            R.string.mail_body,
                            "Android",
                            SharedHelpers.getVersionName(fragment.requireContext()),
                            SharedHelpers.getVersionCode(fragment.requireContext()).toString(),
                            "Release",
                            Build.MODEL, Build.VERSION.RELEASE,
                            Build.MANUFACTURER, (fragment.mixpanelHelper).getDistinctId2()
                        )
                    )
                    .build()

                // ACTION_SENDTO with a mailto URI offers only apps that handle email. The chooser
                // is titled with the send_feedback string.
                val emailIntent = Intent(Intent.ACTION_SENDTO, intentUri)
                fragment.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        fragment.getString(R.string.send_feedback)
                    )
                )
            }

            is RemoveAccountAction -> {
                // Shown on the parent fragment manager and tagged with the dialog's simple class
                // name.
                RemoveAccountDialog().show(
                    fragment.parentFragmentManager,
                    RemoveAccountDialog::class.java.simpleName
                )
            }
        }
    }

}
