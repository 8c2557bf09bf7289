/*
 * Row data for one selectable tag in a category; JourneyTagAdapter shows it as view type 2.
 */
package app.map

data class JourneyTag(
    val id: String,
    val name: String,
    val category: String,
    val categoryId: String,
    val categoryPriority: Int,
    val stepsCount: Int,
    val isSelected: Boolean,
    val nameRes: Int?,
    val priority: Int
) : AuthMethod()
