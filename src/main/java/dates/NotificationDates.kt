package dates

import android.text.format.DateUtils
import java.util.Date

/** When a notification came, relative to now ("5 minutes ago", "Yesterday", ...). */
fun Date.formatNotificationDate(): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
