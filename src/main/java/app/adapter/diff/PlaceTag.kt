/*
 * Tag list item that carries a tag's id and display name.
 */
package app.adapter.diff

data class PlaceTag(
    val tagId: String,
    val tagName: String
) : TagListItem2()
