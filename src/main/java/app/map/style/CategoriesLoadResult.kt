package app.map.style

/**
 * A one-off result of the category screen: a load error (ErrorState) or where Continue leads
 * (ResultState).
 */
sealed class CategoriesLoadResult
