/*
 * Shows a confirmation dialog with two tappable layouts. inflateBinding requires four views,
 * onViewCreated styles the window, and onStart wires the clicks and fills in the text. Tapping
 * layout1 posts a CONFIRMATION_DIALOG_FLAG fragment result and then dismisses the dialog. Tapping
 * layout only dismisses it. The window is sized to 80% of the screen width.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CollageViewModel
import app.sheet2.BaseBindingDialog
import app.sheet2.ScreenName
import com.steps.app.steps.R
import androidx.core.content.ContextCompat as ContextColors
import views.bindText
import views.ViewLookup

@ScreenName(name = "RemoveConfirmationDialog")
class RemoveConfirmationDialog : BaseBindingDialog<CollageViewModel>() {

    /**
     * id follows each lookup, so the exception names the first of the four views that is missing.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CollageViewModel {
        val root = inflater.inflate(R.layout.dialog_confirmation, container, false)
        var id = R.id.layout
        val layout = ViewLookup.findChildView(root, id) as LinearLayout?
        if (layout != null) {
            id = R.id.layout1
            val layout1 = ViewLookup.findChildView(root, id) as LinearLayout?
            if (layout1 != null) {
                id = R.id.tvDescriptionRemoveDialog
                val tvDescriptionRemoveDialog = ViewLookup.findChildView(root, id) as TextView?
                if (tvDescriptionRemoveDialog != null) {
                    id = R.id.tvRemoveTitle
                    val tvRemoveTitle = ViewLookup.findChildView(root, id) as TextView?
                    if (tvRemoveTitle != null) {
                        val binding = CollageViewModel(
                            root as ConstraintLayout,
                            layout,
                            layout1,
                            tvDescriptionRemoveDialog,
                            tvRemoveTitle
                        )
                        return binding
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment shows no dialog.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.dialog_background)
            setBackgroundDrawable(
                ContextColors.getDrawable(
                    requireContext(),
                    R.color.wavy_dialog
                )
            )
            // Dim runs from 0 to 1, so 0.2 darkens the screen behind the dialog only lightly.
            setDimAmount(0.2f)
        }
    }
     override fun onStart() {
        super.onStart()

        // layout1 uses kind 0, which confirms, and layout uses kind 1, which only dismisses. These
        // are set again on every start, replacing the earlier listeners.
        binding!!.layout1.setOnClickListener(RemoveDialogClickListener(this, 0))
        binding!!.layout.setOnClickListener(RemoveDialogClickListener(this, 1))


        val title = arguments?.getString("TEXT")
        // The title is changed only when TEXT is present, so otherwise the layout's own text
        // stays.
        title?.let {  binding!!.tvRemoveTitle.text = it }

        val desc = arguments?.getString("DESCRIPTION")
        // Unlike the title, the description is cleared to empty when DESCRIPTION is absent.
        binding!!.tvDescriptionRemoveDialog.bindText(desc ?: "")

        val height = resources.displayMetrics.heightPixels
        // Width is 80% of the screen, so a screen 1080 px wide gives an 864 px dialog. Height
        // wraps the content. Nothing happens if there is no dialog.
        dialog?.window?.setLayout(
            (0.8 * resources.displayMetrics.widthPixels).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
