/*
 * Row holding a section heading, matched between updates by its name.
 */
package app.search.categories

data class SectionTitle(
    val name: String,
) : SectionItem
