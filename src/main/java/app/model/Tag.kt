/*
 * Wraps one tag string; equality and hashing follow that string.
 */
package app.model

data class Tag(val tag: String)
