/*
 * A title source that carries a section name as plain text.
 */
package app.recommendation

internal data class SectionName(val name: String) : CategoriesTitleSource()
