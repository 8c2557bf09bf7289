package app.util

import android.content.Context
import app.interop.SharedHelpers

/** The short vibration of a settling sheet or a tap, light unless [strong]. */
fun Context.vibratePattern(strong: Boolean) = SharedHelpers.vibratePattern(this, strong)
