package app.map

/** Told of a long press on a journey tag. */
fun interface TagLongClickActionListener {
    operator fun invoke(tag: JourneyTag)
}
