/*
 * Wraps two nullable Longs from a PairSource with value equality and hashing.
 */
package app.model.pair

import app.steps.core.PairSource

class LongPair(source: PairSource) {

    /**
     * The casts throw ClassCastException when a source value is neither null nor a Long.
     */
    val first: Long? = source.first as Long?
    val second: Long? = source.second as Long?

    override fun equals(other: Any?): Boolean =
        other is LongPair && second == other.second && first == other.first

    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

}
