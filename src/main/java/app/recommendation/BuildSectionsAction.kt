/*
 * Turns the view model's category items into the flat list the screen renders. Popular items come
 * first, with no title. Next come either the recent items under their own title or the first named
 * section. When expanded is false, the named sections follow in turn. Items that are neither
 * popular nor recent are grouped by section name, in the order each name first appears.
 */
package app.recommendation

internal class BuildSectionsAction(private val viewModel: RecommendationViewModel, private val expanded: Boolean) {
    suspend operator fun invoke(): List<app.recommendation.RecommendationEntry> {
        val (popular, rest) = viewModel.mapItems.partition { it.type == app.recommendation.CategoryType.POPULAR }
        val (recent, allOthers) = rest.partition { it.type == app.recommendation.CategoryType.RECENT }
        val entries = mutableListOf<app.recommendation.RecommendationEntry>()

        popular.forEach { entries.add(it) }

        val groupedOthers = allOthers.groupBy { it.sectionName }
        val sortedSections = groupedOthers.toList()

        if (recent.isNotEmpty()) {
            entries.add(app.recommendation.CategoriesTitle(RecentTitle))
            recent.forEach { entries.add(it) }

            // With expanded set, the other sections are left out and a ViewAllItem stands in for
            // them.
            if (expanded && sortedSections.isNotEmpty()) {
                entries.add(app.recommendation.ViewAllItem)
            }
        } else {
            val firstSection = sortedSections.firstOrNull()
            if (firstSection != null) {
                val (title, items) = firstSection
                // Example: expanded, with sections A (10 items) and B (3), gives A's title, A's
                // first 8 items, then ViewAllItem because a second section exists. A null section
                // name becomes an empty title.
                val finalItems = if (expanded) items.take(8) else items

                entries.add(app.recommendation.CategoriesTitle(app.recommendation.SectionName(title ?: "")))
                finalItems.forEach { entries.add(it) }

                if (expanded && sortedSections.size > 1) entries.add(app.recommendation.ViewAllItem)
            }
        }

        // Append every section with its title when the list is not limited
        if (!expanded) {
            val POPULARSectionHeaders = entries.filterIsInstance<app.recommendation.CategoriesTitle>()
            val hasPOPULARHeader = POPULARSectionHeaders.isNotEmpty()
            sortedSections.forEachIndexed { index, (title, items) ->
                // The first section is skipped once any title is already in the list.
                if (index != 0 || !hasPOPULARHeader) {
                    entries.add(app.recommendation.CategoriesTitle(app.recommendation.SectionName(title ?: "")))
                    items.forEach { entries.add(it) }
                }
            }
        }

        return entries.toList()
    }
}
