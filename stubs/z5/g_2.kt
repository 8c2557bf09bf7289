package z5

/**
 * Stands for Compose's TextRange(start, end) under its shortened name, giving the packed form
 * (start in the high 32 bits, end in the low) that k1.v_2 reads.
 */
object g_2 {
    @JvmStatic
    fun d(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
