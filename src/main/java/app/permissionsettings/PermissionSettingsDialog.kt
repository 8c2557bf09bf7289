package app.permissionsettings

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.steps.app.steps.R

/**
 * Asks the user to allow a refused permission ([permissionString]) in the app's settings: the
 * TITLE and DESCRIPTION arguments are string ids; the button opens the app's settings page.
 */
class PermissionSettingsDialog : DialogFragment() {
    var permissionString: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt("TITLE"))
            .setMessage(args.getInt("DESCRIPTION"))
            .setPositiveButton(R.string.permission_go_to_settings) { _, _ ->
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
