package app.ui.statusbar

import androidx.fragment.app.Fragment
import util.CursorUtil

/** Dark status bar icons when [isLight] (over a light sheet), light ones otherwise. */
fun Fragment.updateStatusBar(isLight: Boolean) = CursorUtil.restoreLightStatusBar(this, isLight)
