package utils

import android.content.Context
import app.interop.SharedHelpers

/** The screen's bounds in pixels. */
fun Context.getScreenBounds() = SharedHelpers.getScreenBounds(this)

/** Whether the app holds [permission]. */
fun Context.hasPermission(permission: String) = SharedHelpers.hasPermission(this, permission)
