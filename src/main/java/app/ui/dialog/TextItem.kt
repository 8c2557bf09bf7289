/*
 * Builds a snackbar message view in one of three layouts chosen by type and writes the message
 * into its text view, throwing NullPointerException when a required child view is absent. A null
 * margins argument keeps the margins SnackbarUtils already holds, while the one-argument
 * constructor uses TextOnlyItem's shared default margins with type 2.
 */
package app.ui.dialog

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.SingleLayoutBinding
import app.snackbar.SnackbarUtils

class TextItem(
    val text: String,
    margins: Rect? = null,
    val type: Int = 0
) : SnackbarUtils() {
    /** A message with its icon, at the default margins. */
    constructor(text: String) : this(text, TextOnlyItem.defaultMargins, 2)

    init {
        if (margins != null) {
            this.margins = margins
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Type 0 uses the layout with an icon, a description and a title, 1 a layout with only a
        // text view, and any other value, such as the 2 set by the one-argument constructor, the
        // icon and text layout.
        when (type) {
            0 -> {
                val view: View = inflater.inflate(2131558698, null, false)
                // missingId tracks the view being looked up, so the exception names the first one
                // absent.
                var missingId: Int = 2131362359
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362359) != null) {
                    missingId = 2131362884
                    // The description view is only checked for presence, and the message goes into
                    // the title view alone.
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362884) != null) {
                        missingId = 2131363013
                        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363013)
                        if (titleView != null) {
                            val binding = SingleLayoutBinding(view as ConstraintLayout, titleView, 9)
                            titleView.text = this.text
                            return binding
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view: View = inflater.inflate(2131558702, null, false)
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131362939)
                if (textView == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362939))
                }
                val binding = SingleLayoutBinding(view as ConstraintLayout, textView, 11)
                textView.text = this.text
                return binding
            }
            else -> {
                val view: View = inflater.inflate(2131558703, null, false)
                var missingId: Int = 2131362359
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362359) != null) {
                    missingId = 2131362939
                    val textView = ViewBindings.findChildViewById<TextView>(view, 2131362939)
                    if (textView != null) {
                        val binding = SingleLayoutBinding(view as ConstraintLayout, textView, 12)
                        textView.text = this.text
                        return binding
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
