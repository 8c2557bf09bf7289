package formatting

import java.util.Locale

/** A distance in kilometres as shown beside a post: in km, or in miles when not [isMetric]. */
fun Double.formatDistance(isMetric: Boolean): String =
    if (isMetric) String.format(Locale.getDefault(), "%.1f km", this)
    else String.format(Locale.getDefault(), "%.1f mi", this * 0.621371)
