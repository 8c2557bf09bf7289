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
