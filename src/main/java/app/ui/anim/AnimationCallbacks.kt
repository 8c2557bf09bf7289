package app.ui.anim

import androidx.activity.OnBackPressedCallback

/**
 * A search screen's back press, handed to the back-press dispatcher, and the tap on its search
 * field's start icon: the one closes the screen, the other searches for the text typed.
 */
interface AnimationCallbacks : (OnBackPressedCallback) -> Unit, DrawableClickCallback {
    fun onClose()

    fun onSearchCleared()

    override fun invoke(callback: OnBackPressedCallback) = onClose()

    override fun onClick() = onSearchCleared()
}
