package app.recommendation

/**
 * Where a section title comes from: the built-in recent-lists title or a section's own name.
 */
sealed class CategoriesTitleSource

/** The built-in title over the recently used lists. */
data object RecentTitle : CategoriesTitleSource()
