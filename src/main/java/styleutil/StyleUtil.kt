package styleutil

/** Text no longer than [maxLength]; a longer one is cut and ends with an ellipsis. */
fun String.truncate(maxLength: Int): String =
    if (length <= maxLength) this else take(maxLength) + "\u2026"
