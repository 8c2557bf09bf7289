package Xe

import kotlinx.coroutines.Dispatchers

/**
 * Stands for kotlinx.coroutines' Dispatchers under its obfuscated name: a is Default, b is IO.
 */
object T_2 {
    @JvmField
    val a: ef.e_2 = ef.e_2(Dispatchers.Default)

    @JvmField
    val b: ef.e_2 = ef.e_2(Dispatchers.IO)
}
