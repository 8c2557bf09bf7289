/*
 * Builds a snackbar message with an icon, a text and an action button, and always replaces the
 * inherited margins with the given ones. The button is shown only when its label is non-empty, and
 * its clicks go, debounced, to ActionThunk kind 24 bound to this item.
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
import app.actions.ActionThunk
import app.binding.SingleLayoutBinding
import app.map.viewmodel.CallbackDispatcher
import app.snackbar.SnackbarUtils
import app.ui.util.ViewHelpers
import com.google.android.material.button.MaterialButton

class TextWithButtonItem
    (val text: String, val buttonText: String, val listener: CallbackDispatcher, margins: Rect) : SnackbarUtils() {
    init {
        this.margins = margins
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view: View = inflater.inflate(2131558705, null,
            false)
        // missingId follows the lookup order icon, button, text, so a missing text view reports
        // that view's ID, not the icon's.
        var missingId: Int = 2131362359
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362359) != null) {
            missingId = 2131362489
            val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131362489)
            if (button != null) {
                missingId = 2131362939
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131362939)
                if (textView != null) {
                    val binding = SingleLayoutBinding(view as ConstraintLayout,
                        button,
                        textView, 14)
                    // Example: an empty buttonText hides the button with GONE, so it takes no
                    // space, while any label, even a single space, shows it.
                    if (this.buttonText.length > 0) {
                        button.setVisibility(View.VISIBLE)
                    } else {
                        button.setVisibility(View.GONE)
                    }

                    button.setText(this.buttonText)
                    textView.setText(this.text)
                    ViewHelpers.setOnDebouncedClickListener(button,
                        ActionThunk(this, 24))
                    return binding
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
