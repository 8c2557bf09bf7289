@file:JvmName("ChangedFlagsKt")

package androidx.compose.runtime

/** The runtime's updateChangedFlags, visible to the compiled restart blocks that call it (see ChangedFlags). */
fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)
