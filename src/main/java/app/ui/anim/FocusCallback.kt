package app.ui.anim

/** A search field's focus; as the field's start-icon callback, a tap on the icon focuses the field. */
interface FocusCallback : DrawableClickCallback {
    fun onSearchFocusChanged(hasFocus: Boolean)

    override fun onClick() = onSearchFocusChanged(true)
}
