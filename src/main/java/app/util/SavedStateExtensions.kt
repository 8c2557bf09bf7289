package app.util

import androidx.lifecycle.SavedStateHandle

/** Drops the given arguments once they are read, so a restored screen does not read them again. */
fun SavedStateHandle.removeKeys(vararg keys: String) {
    keys.forEach { remove<Any?>(it) }
}

/** Drops one argument once it is read. */
fun SavedStateHandle.removeArgument(key: String) = removeKeys(key)
