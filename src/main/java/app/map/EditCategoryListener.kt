package app.map

/** Held by the category rows of the journey tags list for their edit button; hears the tapped category. */
fun interface EditCategoryListener {
    operator fun invoke(item: JourneyTagCategory)
}
