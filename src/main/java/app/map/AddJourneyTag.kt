/*
 * A list item that holds a category's name and id, as an AuthMethod.
 */
package app.map

data class AddJourneyTag(
    val category: String,
    val categoryId: String
) : AuthMethod()
