package app.search.categories

/**
 * What the category search screen is told to do next: finish with a category or show an error.
 */
sealed interface Action
