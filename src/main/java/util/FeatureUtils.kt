package util

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

object FeatureUtils {
    /** Dark status bar icons when [isLight], else light ones. */
    fun setLightStatusBar(window: Window, isLight: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
    }
}
