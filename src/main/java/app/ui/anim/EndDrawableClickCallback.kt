package app.ui.anim

/** Told when the end drawable of a text field is tapped. */
fun interface EndDrawableClickCallback {
    fun onEndDrawableClick()
}
