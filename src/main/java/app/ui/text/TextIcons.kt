package app.ui.text

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Shows [icon] before the text, or no icon when it is null. */
fun TextView.setStartIcon(@DrawableRes icon: Int?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
}
