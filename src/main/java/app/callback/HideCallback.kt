package app.callback

import androidx.activity.OnBackPressedCallback

/** A screen's back press, handed to the back-press dispatcher: it asks the screen to hide. */
interface HideCallback : (OnBackPressedCallback) -> Unit {
    fun onHideRequested()

    override fun invoke(callback: OnBackPressedCallback) = onHideRequested()
}
