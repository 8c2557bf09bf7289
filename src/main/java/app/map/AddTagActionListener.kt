package app.map

/** Held by the "add tag" rows of the journey tags list; hears the tapped row. */
fun interface AddTagActionListener {
    operator fun invoke(item: AddJourneyTag)
}
