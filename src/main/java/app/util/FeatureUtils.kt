package app.util

import dagger.internal.Preconditions

/**
 * Checks on the values that the generated components hand out, under the names their callers use.
 */
object FeatureUtils {
    // A @Provides method that returns null fails here, as Dagger's generated code does.
    @JvmStatic
    fun <T> requireProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)

    @JvmStatic
    fun <T> requireValid(value: T): T = Preconditions.checkNotNull(value)
}
