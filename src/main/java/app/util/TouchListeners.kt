package app.util

import android.widget.EditText
import app.ui.anim.DrawableClickCallback
import app.ui.anim.DrawableClickListener

/** Taps on [editText]'s end drawable go to [listener], on its start drawable to [startListener]. */
fun attachTouchListeners(listener: DrawableClickCallback, startListener: DrawableClickCallback, editText: EditText) {
    editText.setOnTouchListener(DrawableClickListener(listener, startListener, editText))
}
