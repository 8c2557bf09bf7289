/*
 * A category item: its id identifies it when diffing, and its name is shown.
 */
package app.feed

data class PlaceCategory(
    val categoryId: String,
    val categoryName: String
) : BaseStub()
