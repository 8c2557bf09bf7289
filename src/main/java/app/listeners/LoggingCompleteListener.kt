package app.listeners

import app.ui.anim.DrawableClickCallback

/** A search field's end-icon tap, whose clearing the field's touch listener does itself: nothing more to do. */
class LoggingCompleteListener(val kind: Int) : DrawableClickCallback {
    override fun onClick() {}
}
