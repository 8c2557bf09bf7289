package app.view

import android.widget.TextView
import androidx.core.view.isVisible

/** Shows the text, or hides the view when there is none. */
fun TextView.setOptionalText(value: String?) {
    text = value
    isVisible = !value.isNullOrEmpty()
}
