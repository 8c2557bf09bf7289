package input

/** A label row: its title and badge; the badge icon shows when there is a badge or showBadge is set. */
data class LabelState(val title: String, val badge: String?, val showBadge: Boolean)
