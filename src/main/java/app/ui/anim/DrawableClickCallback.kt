package app.ui.anim

/** Told when a text view's start or end drawable is tapped. */
fun interface DrawableClickCallback {
    fun onClick()
}
