package t8

import dagger.internal.Preconditions

/**
 * Stands for Dagger's Preconditions under its obfuscated name: f checks that a provides method
 * returned a value.
 */
object b_2 {
    @JvmStatic
    fun <T> f(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
