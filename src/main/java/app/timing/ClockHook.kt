package app.timing

/** A clock source: its label and the adjustment it makes to a time. */
interface ClockHook {
    fun label(): String?

    fun adjust(value: Long): Long
}
