package base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Opens the screens' dialogs and bottom sheets over the given fragment manager, tagged with the
 * dialog's class name.
 */
class Navigator {
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) {
        dialog.show(fragmentManager, dialog::class.java.simpleName)
    }
}
