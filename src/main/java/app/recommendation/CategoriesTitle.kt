/*
 * Wraps a title source as an entry in the rendered list.
 */
package app.recommendation

internal data class CategoriesTitle(val type: CategoriesTitleSource) : RecommendationEntry
