package util

import androidx.lifecycle.SavedStateHandle
import app.util.ArrayUtils

/** Removes a screen argument once the view model has read it. */
fun SavedStateHandle.clearArgument(key: String) = ArrayUtils.removeKey(this, key)
