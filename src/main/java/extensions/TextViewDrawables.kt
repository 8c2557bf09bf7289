package extensions

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Shows [drawableRes] at the start of this text, before it in the reading direction. */
fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}
