package app.checks

object Preconditions2 {
    /** Throws NullPointerException with [message] when [value] is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
