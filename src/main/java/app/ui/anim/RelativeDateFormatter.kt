package app.ui.anim

import java.util.Date
import org.joda.time.DateTime
import org.joda.time.field.AbstractReadableInstantFieldProperty
import org.joda.time.format.DateTimeFormat

/**
 * Utility for formatting dates into human-readable relative or calendar-based strings.
 */
object RelativeDateFormatter
{

    val monthDayFormat = DateTimeFormat.forPattern("MMM dd")
    val fullDateFormat = DateTimeFormat.forPattern("MMM dd, yyyy")

    /**
     * Formats a [java.util.Date] according to its proximity to now:
     * - Recent or future dates: uses [formatElapsed] logic
     * - Otherwise, current year: MMM dd (e.g., Jan 15)
     * - Otherwise: MMM dd, yyyy (e.g., Jan 15, 2023)
     *
     * @param date The date object to format.
     * @return The formatted string.
     */
    fun formatSmartDate(date: Date): String
    {
        val target = DateTime(date)
        val shifted = target.plusDays(6)
        val now = System.currentTimeMillis()

        // If the shifted instant is still in the future, the date gets the compact elapsed form.
        // Older dates get a calendar format.
        return if (shifted.millis > now)
        {
            formatElapsed(date)
        }
        else
        {
            val property: AbstractReadableInstantFieldProperty = target.year()
            val currentDate = DateTime()
            // Equal properties mean the same field value for target and now, which selects the
            // short format without a year.
            val isCurrentYear = property == currentDate.year()

            if (isCurrentYear)
            {
                target.toString(monthDayFormat)
            }
            else
            {
                target.toString(fullDateFormat)
            }
        }
    }

    /**
     * Computes the elapsed time between [date] and the current system time.
     * Returns a compact string (e.g., "5h", "2d", "1w") based on the largest non-zero unit,
     * or "1 min" when less than a minute has passed.
     *
     * @param date The past date.
     * @return A shorthand string indicating the time since the event.
     */
    fun formatElapsed(date: Date): String
    {
        val calendar = Date()
        val deltaMillis = calendar.time - date.time
        // Integer division truncates, so 47 hours gives 1 day.
        val deltaDays = deltaMillis / 86400000
        val deltaYears = (deltaDays / 365).toInt()
        // 0.0328767 is about 12/365. For example, 61 days gives 2 (2.005) and 30 days gives 0
        // (0.986).
        val deltaMonths = (deltaDays * 0.0328767).toInt()
        val deltaWeeks = (deltaDays / 7).toInt()
        val deltaDaysInt = deltaDays.toInt()
        val deltaHours = (deltaMillis / 3600000).toInt()
        val deltaMinutes = (deltaMillis / 60000).toInt()

        // Checks from the largest unit down. A future date makes every delta negative and falls
        // through to "1 min".
        return when {
            deltaYears > 0 -> "${deltaYears}y"
            deltaMonths > 0 -> "${deltaMonths}mon"
            deltaWeeks > 0 -> "${deltaWeeks}w"
            deltaDaysInt > 0 -> "${deltaDaysInt}d"
            deltaHours > 0 -> "${deltaHours}h"
            deltaMinutes > 0 -> "$deltaMinutes min"
            else -> "1 min"
        }
    }
}
