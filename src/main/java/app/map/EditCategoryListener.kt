package app.map

/** Held by the category rows of the journey tags list for their edit button. */
fun interface EditCategoryListener {
    operator fun invoke(category: JourneyTagCategory)
}
