/*
 * Stores primitive longs in a LongArray that starts with 32 slots, with size counting the used
 * prefix. When add fills the array, it grows by doubling: 32, 64, 128. addUnique scans linearly
 * and appends only values not yet present, get checks the index against size, and removeAt shifts
 * later elements left.
 */
package app.dispatch3

import kotlin.math.max

// Growable list of primitive longs.
internal class LongList {
    private var size = 0
    private var values = LongArray(32)

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return values[index]
    }

    fun add(value: Long) {
        if (size == values.size) {
            values = values.copyOf(size * 2)
        }
        values[size++] = value
    }

    fun addUnique(value: Long) {
        for (i in 0 until size) {
            if (values[i] == value) {
                return
            }
        }
        val index = size
        if (index >= values.size) {
            values = values.copyOf(max(index + 1, values.size * 2))
        }
        values[index] = value
        if (index >= size) {
            size = index + 1
        }
    }

    fun removeAt(index: Int) {
        if (index >= size) {
            // Ignore indices past the end.
            return
        }
        // The last slot keeps a stale copy past size; get never reads it.
        for (i in index until size - 1) {
            values[i] = values[i + 1]
        }
        size--
    }
}
