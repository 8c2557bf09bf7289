package app.map

/** The order that GroupByCategoryLambda groups tags in: by category, ignoring case. */
object FeatureComparator : Comparator<JourneyTag> {
    override fun compare(a: JourneyTag, b: JourneyTag): Int = a.category.compareTo(b.category, ignoreCase = true)
}
