package app.map

/** Held by the "add tag" rows of the journey tags list. */
fun interface AddTagActionListener {
    operator fun invoke(tag: AddJourneyTag)
}
