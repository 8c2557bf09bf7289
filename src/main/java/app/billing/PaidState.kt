package app.billing

/**
 * Whether a map's purchase is paid, as fetchPaymentStatus finds it.
 */
enum class PaidState {
    PAID,
    NOT_PAID,
    PENDING,
    UNAVAILABLE,
    ERROR,
    ;

    fun isPaid(): Boolean = this == PAID

    /** Whether the purchase can be offered: billing answered with a state other than UNAVAILABLE. */
    fun isAvailable(): Boolean = this != UNAVAILABLE

    /** A premium map stays locked until its purchase is paid. */
    fun isLocked(): Boolean = !isPaid()
}
