/*
 * Screen state. renderData holds the rows to show and may be null.
 */
package app.search.categories

data class State(
    val renderData: List<SectionItem>?,
    val searchQuery: String,
)
