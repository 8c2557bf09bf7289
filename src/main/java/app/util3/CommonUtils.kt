/*
 * Provides small shared helpers: Int hash combiners, string concatenation, StringBuilder appends
 * that return the builder's whole contents and not just the appended part, filling two map
 * entries, naming anchor types by number, and building Dagger providers over SwitchingProvider.
 * The two provider builders differ only in how their instance is cached.
 */
package app.util3

import app.di2.AppComponent2
import app.di2.SwitchingProvider
import com.steps.app.steps.v3.domain.error.AppError
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck

object CommonUtils {

    /**
     * Uses plain Int arithmetic, so a large sum or product wraps around silently.
     */
    fun hashCombine(a: Double, b: Int, c: Int): Int =
        (a.hashCode() + b) * c

    fun hashCombineList(a: Int, b: Int, c: List<*>): Int =
        (c.hashCode() + a) * b

    /**
     * DoubleCheck caches the first instance under a lock, so every later get returns that same
     * object, even from other threads.
     */
    fun createSource(
        component: AppComponent2,
        type: Int
    ): Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(component, type))

    fun concatMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): String =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

    fun concat2(first: String, second: String): String = first + second

    fun concat3(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun append(builder: StringBuilder, value: String?, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendError(builder: StringBuilder, error: AppError, suffix: String): String {
        builder.append(error)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendBoolAndChar(builder: StringBuilder, flag: Boolean, char: Char): String {
        builder.append(flag)
        builder.append(char)
        return builder.toString()
    }

    fun newBuilderWithLong(value: Long, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun newBuilderMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    /**
     * sum goes under key1 and a under key2; when both keys are equal, a overwrites sum.
     */
    fun putTwoEntries(sum: Int, map: HashMap<String, Int>, key1: String, a: Int, key2: String) {
        map.put(key1, sum)
        map.put(key2, a)
    }

    /**
     * Only types 1 through 9 have names, so 0, negatives or anything above 9 throw
     * NullPointerException.
     */
    fun anchorName(type: Int): String = when (type) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }

    /**
     * SingleCheck also keeps its first instance but takes no lock, so concurrent first calls may
     * each create one.
     */
    fun buildSource(component: AppComponent2, type: Int): Provider<Any> {
        val provider = SwitchingProvider(component, type)
        return SingleCheck.provider(provider)
    }
}
