package app.logging

import android.widget.TextView
import app.ui.anim.DrawableClickCallback
import app.ui.anim.DrawableClickListener

object Logger2 {
    /** Hands taps on [view]'s end and start icons to [listener] and [startListener]; [clearOnTap] clears the text on an end tap. */
    @JvmStatic
    fun watchText(listener: DrawableClickCallback, startListener: DrawableClickCallback, view: TextView, clearOnTap: Boolean) =
        view.setOnTouchListener(DrawableClickListener(listener, startListener, view, clearOnTap))
}
