/*
 * Yields chars from first toward last, moving by step, and stops after last itself is returned.
 */
package text.chars

import java.util.NoSuchElementException

class CharRangeIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private var hasMore = if (step > 0) first <= last else first >= last
    private val last: Int = last.toInt()
    /**
     * For an empty range next starts at last with hasMore false, so the first nextChar throws.
     */
    private var next: Int = if (!hasMore) this.last else first.toInt()

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        // Returning last clears hasMore, so the following call throws; for example, 'a' to 'c'
        // with step 1 yields a, b, c.
        if (value == last) {
            if (!hasMore) {
                throw NoSuchElementException()
            }
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
