/**
 * Stands for the hash helpers that data classes' hashCode is compiled to, under their shortened
 * names: each adds a field's hash to the running hash, then multiplies by the given factor.
 */
@file:JvmName("c_2")

package c0

fun a(hash: Int, value: Float, factor: Int): Int = (hash + value.hashCode()) * factor

fun c(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
