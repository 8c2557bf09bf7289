package util

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

object CursorUtil {
    /** Sets the status bar's icons back to dark ([light] true) or light; a detached fragment is skipped. */
    fun restoreLightStatusBar(fragment: Fragment, light: Boolean) {
        val window = fragment.activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
