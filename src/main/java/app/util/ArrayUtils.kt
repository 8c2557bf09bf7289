package app.util

import androidx.lifecycle.SavedStateHandle

/**
 * Clears a screen's arguments from its saved state once the screen has read them, so they are not
 * handed to it again.
 */
object ArrayUtils {
    @JvmStatic
    fun removeKeys(savedStateHandle: SavedStateHandle, vararg keys: String) {
        for (key in keys) savedStateHandle.remove<Any>(key)
    }

    @JvmStatic
    fun removeKey(savedStateHandle: SavedStateHandle, key: String) = removeKeys(savedStateHandle, key)

    @JvmStatic
    fun removeEntry(savedStateHandle: SavedStateHandle, key: String) = removeKeys(savedStateHandle, key)

    @JvmStatic
    fun remove(savedStateHandle: SavedStateHandle, key: String) = removeKeys(savedStateHandle, key)

    @JvmStatic
    fun clearKeys(savedStateHandle: SavedStateHandle, vararg keys: String) = removeKeys(savedStateHandle, *keys)

    @JvmStatic
    fun validateKeys(savedStateHandle: SavedStateHandle, vararg keys: String) = removeKeys(savedStateHandle, *keys)

    @JvmStatic
    fun requireKeys(savedStateHandle: SavedStateHandle, vararg keys: String) = removeKeys(savedStateHandle, *keys)
}

/** Removes the screen's argument under [key] once it has been read. */
fun SavedStateHandle.clearArgument(key: String) = ArrayUtils.removeKeys(this, key)

/** Removes the screen's argument of type [T] under [key] once it has been read. */
fun <T> SavedStateHandle.removeArgs(key: String) = remove<T>(key)
