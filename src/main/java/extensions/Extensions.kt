package extensions

import android.net.Uri

/** Null counts read as zero. */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

/** True for a null or empty Uri. */
fun Uri?.isUriEmpty(): Boolean = this == null || this == Uri.EMPTY || toString().isEmpty()

/** True when no Uri is set: null or empty. */
val Uri?.isNone: Boolean
    get() = isUriEmpty()
