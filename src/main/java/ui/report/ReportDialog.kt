/*
 * Shows a bottom-sheet dialog where the user writes a report, with a close button, a submit button
 * and a live character count. inflateBinding builds the binding by looking up each required child
 * view. onViewCreated then wires listeners to those views and opens the keyboard, and
 * updateCharCount refreshes the counter from the text length. The binding must exist before
 * onViewCreated or updateCharCount runs.
 */
package ui.report

import ui.dialog.DismissAction
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.binding.ReportBinding
import app.place2.ItemClickListener
import androidx.viewbinding.ViewBindings
import app.sheet2.BaseBindingBottomSheet as BaseBindingDialog
import app.sheet2.ScreenName
import touch.TouchListener
import app.ui.anim.BottomSheetShowListener
import app.ui.anim.SwitchingTextWatcher
import app.ui.util.ViewHelpers

@ScreenName(name = "ReportDialogFragment")
class ReportDialog : BaseBindingDialog<ReportBinding>() {

    internal var dismissAction: DismissAction? = null

    /** Who files the report and about what; the opener sets it. */
    lateinit var reportSubmitListener: ReportSubmitListener

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ReportBinding {
        val view = inflater.inflate(2131558464, group, false)
        // Id of the view being looked up, reported if it is missing
        var id = 2131361949
        // Each lookup first records its id, so a failure reports the first missing view. Two views
        // are checked only for presence and are not kept in the binding.
        val button = ViewBindings.findChildViewById(view, 2131361949) as AppCompatButton?
        if (button != null) {
            id = 2131362148
            val etWrite = ViewBindings.findChildViewById(view, 2131362148) as EditText?
            if (etWrite != null) {
                id = 2131362283
                if (ViewBindings.findChildViewById<View>(view, 2131362283) != null) {
                    id = 2131362343
                    val closeButton = ViewBindings.findChildViewById(view, 2131362343) as ImageView?
                    if (closeButton != null) {
                        id = 2131362861
                        val charCount = ViewBindings.findChildViewById(view, 2131362861) as TextView?
                        if (charCount != null) {
                            id = 2131363013
                            if ((ViewBindings.findChildViewById(view, 2131363013) as TextView?) != null) {
                                return ReportBinding(view as ConstraintLayout, button, etWrite, closeButton, charCount)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name of the recorded id goes
        // into the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun onDialogReady(dialog: Dialog) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached to the dialog before it is returned for display.
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding!! assertion throws if the binding is still null at this point.
        binding!!.apply {
            closeButton.setOnClickListener(ItemClickListener(this@ReportDialog, 9))

            // The submit listener also receives the binding itself, through this.
            button.setOnClickListener(ItemClickListener(2, this@ReportDialog, this))

            etWrite.apply {
                // Every text change goes to the watcher, which holds this dialog.
                val textWatcher = SwitchingTextWatcher(this@ReportDialog, 5)
                addTextChangedListener(textWatcher)

                setOnTouchListener(TouchListener(1))
            }

            ViewHelpers.showKeyboard(etWrite)
        }

        // Called once here so the counter shows the starting length before any typing.
        updateCharCount()
    }

    fun updateCharCount() {
        binding!!.apply {
            val count: Any = etWrite.text.length
            // The string resource serves as a format pattern filled with the current length, so a
            // text of 12 chars puts 12 into its placeholder.
            charCount.text = getString(R.string.char_max_count).format(count)
        }
    }
}
