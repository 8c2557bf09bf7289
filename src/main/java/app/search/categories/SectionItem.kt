package app.search.categories

/**
 * A row of the category search list: a section title or a category.
 */
sealed interface SectionItem
