/*
 * Removes a dialog fragment from its parent FragmentManager once its dialog is dismissed. kind
 * chooses how target is cast: 0 for NewPlacesVettedDialogFragment, 1 for BaseBindingBottomSheet
 * and anything else for BaseBindingDialog. A kind that does not match target's real class throws
 * ClassCastException inside onDismiss.
 */
package app.rating.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.sheet2.BaseBindingBottomSheet
import app.sheet2.BaseBindingDialog

class DismissListener(val target: DialogFragment, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = target as NewPlacesVettedDialogFragment
                fragment.parentFragmentManager.beginTransaction().apply {
                    remove(fragment)
                }.commit()
            }
            1 -> {
                val fragment = target as BaseBindingBottomSheet<*>
                // Only the bottom-sheet kind notifies its callback, and it does so before the
                // removal is committed.
                fragment.callback.onDismiss()
                // Fails fast if the lateinit activity fragment was never set
                fragment.fragmentTransactions
                fragment.parentFragmentManager.beginTransaction().apply {
                    remove(fragment)
                }.commit()
            }
            else -> {
                val fragment = target as BaseBindingDialog<*>
                fragment.parentFragmentManager.beginTransaction().apply {
                    remove(fragment)
                }.commit()
            }
        }

    }
}
