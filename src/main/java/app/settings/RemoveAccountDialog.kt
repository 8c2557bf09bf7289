/*
 * A bottom sheet that keeps its delete button disabled until the checkbox is ticked and the reason
 * field holds exactly "Delete". A click on the button then navigates to the removeAccountHolidays
 * destination. setupDialog expands the sheet, attaches listeners to the checkbox, text field and
 * button, and sets the button's starting state.
 */
package app.settings

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColorStateList
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.sheet2.ScreenName
import app.ui.CheckedChangeDispatcher
import app.ui.anim.SwitchingTextWatcher
import app.ui.util.setOnThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.R
import com.steps.app.steps.databinding.RemoveAccountBinding

@ScreenName(name = "RemoveAccountDialog")
class RemoveAccountDialog : ViewBindingDialog<RemoveAccountBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return RemoveAccountBinding.inflate(inflater,container, false)
    }

    override fun setupDialog(dialog: Dialog): Unit {
        // Opens the sheet fully expanded instead of at its collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.checkbox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))

        binding.tieReason.addTextChangedListener(
            SwitchingTextWatcher(this, 6)
        )

        binding.mbDelete.setOnThrottledClickListener {
            findNavController().navigate(RemoveAccountDialogDirections.removeAccountHolidays())
        }
        // Run once here so the button matches the current checkbox and text before the user
        // changes either of them.
        updateDeleteButton()
    }

    fun updateDeleteButton() {
        // The comparison is exact and case-sensitive. For example, "delete" or "Delete " with a
        // trailing space leaves canDelete false.
        val canDelete =
            binding.checkbox.isChecked && binding.tieReason.text.toString() == "Delete"

        binding.mbDelete.isEnabled = canDelete
        // The tint follows the enabled state: accentColor when deletion is allowed, gray
        // otherwise.
        if (canDelete) {
            binding.mbDelete.backgroundTintList =
                getColorStateList(requireContext(), R.color.accentColor)
        } else {
            binding.mbDelete.backgroundTintList =
                getColorStateList(requireContext(), R.color.gray)
        }
    }

}
