package util

/** Property form of AppUtils.intOrZero: null reads as zero. */
val Int?.intOrZero: Int get() = this ?: 0
