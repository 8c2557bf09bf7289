/*
 * Holds the insight list's header row: change percent, interval length, and interval start and end
 * times.
 */
package app.syrarix

/**
 * Header item; its type is always [InsightType.HEADER].
 */
data class InsightHeader(
    val value: Double,
    val lastDays: Int,
    val fromTime: Long,
    val toTime: Long
) : InsightItem() {
    /**
     * Starts from the HEADER type's hash and folds in each field times 31, matching the
     * field-based equals.
     */
    override fun hashCode(): Int {
        var result = InsightType.HEADER.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + lastDays.hashCode()
        result = 31 * result + fromTime.hashCode()
        result = 31 * result + toTime.hashCode()
        return result
    }

    override fun toString(): String =
        "InsightHeader(type=${InsightType.HEADER}, value=$value, lastDays=$lastDays, fromTime=$fromTime, toTime=$toTime)"
}
