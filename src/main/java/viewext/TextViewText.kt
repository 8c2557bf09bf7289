package viewext

import android.view.View
import android.widget.TextView

/** Shows the text, or hides the view when there is none. */
fun TextView.applyText(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
