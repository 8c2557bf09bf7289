package widget

import androidx.appcompat.widget.VectorEnabledTintResources

/**
 * Stands for AppCompat's VectorEnabledTintResources under an obfuscated name: mode tells whether
 * vector tint resources are used, read so that the class initialises.
 */
object TintSupport {
    @JvmField
    val mode: Boolean = VectorEnabledTintResources.shouldBeUsed()
}
