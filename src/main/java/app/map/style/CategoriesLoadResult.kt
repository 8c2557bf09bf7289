package app.map.style

/**
 * A one-off result of the category screen: a load error (ErrorState) or where Continue leads
 * (ResultState), or going back (NavigateBack).
 */
sealed class CategoriesLoadResult

object NavigateBack : CategoriesLoadResult()
