package feature

import dagger.internal.Preconditions

/**
 * Stands for Dagger's Preconditions under the name the map screen's base gives it: requireNotNull
 * checks that a provides method returned a value.
 */
object FeatureUtils {
    @JvmStatic
    fun <T> requireNotNull(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
