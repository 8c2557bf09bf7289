package app.tags

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.steps.app.steps.R

/**
 * The tags filter screen's category options: edit, delete and reorder (MODE 0), edit alone
 * (MODE 1), edit and delete (MODE 2). The chosen one goes back under RESULT_KEY as KEY_ACTION.
 */
class CategoryOptionsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = listOf(
            "ACTION_EDIT_CATEGORY" to R.string.category_options_edit,
            "ACTION_DELETE_CATEGORY" to R.string.category_options_delete,
            "ACTION_REORDER" to R.string.category_options_reorder,
        ).take(
            when (arguments?.getInt("MODE")) {
                0 -> 3
                2 -> 2
                else -> 1
            }
        )
        return AlertDialog.Builder(requireContext())
            .setItems(options.map { getString(it.second) }.toTypedArray()) { _, which ->
                parentFragmentManager.setFragmentResult(
                    requireArguments().getString("RESULT_KEY").orEmpty(),
                    bundleOf("KEY_ACTION" to options[which].first)
                )
            }
            .create()
    }
}
