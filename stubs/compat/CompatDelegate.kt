package compat

import androidx.appcompat.app.AppCompatDelegate

/**
 * Stands for AppCompatDelegate under an obfuscated name: defaults is its default night mode, read
 * so that the class initialises.
 */
object CompatDelegate {
    @JvmField
    val defaults: Int = AppCompatDelegate.getDefaultNightMode()
}
